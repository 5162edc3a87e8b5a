/*
 * Draws a fixed-size prize wheel centred in the view on every onDraw: two rings, 24 alternating
 * dots, eight coloured sectors, eight rotated labels, a red pointer and a cyan hub. All sizes are
 * raw pixels from the centre, so the drawing does not scale and is clipped in views under about
 * 670 px.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在视图中心绘制抽奖转盘：外圈、圆点、扇形、奖项文字和指针
 */
public class MyView extends View{
	/**
	 * Recreated at the start of each onDraw, so no paint state carries over between frames.
	 */
	private Paint mPaint; //声明一个画笔引用 
	public MyView(Context context,AttributeSet attrs) {
		super(context, attrs); //调用父类View的构造函数 
	} 
	@Override 
	protected void onDraw(Canvas canvas) { 
		super.onDraw(canvas); 
		mPaint=new Paint(); //构造画笔 
		//关闭抗锯齿 
		mPaint.setAntiAlias(false);
		//获取画布宽度 
		int width=getWidth(); 
		//获取画布高度 
		int height=getHeight(); 
		
		mPaint.setColor(Color.YELLOW); 
		mPaint.setStyle(Paint.Style.STROKE); //设置画笔的风格为STROKE，只画描边
		mPaint.setStrokeWidth(30); //设置画笔的宽度 
		int r=320; 
		//绘制一个圈,绘制在屏幕中心，参数是：X坐标，Y坐标，半径，画笔,x,y在屏幕中的位置以屏幕左上角为坐标处
		canvas.drawCircle(width/2, height/2, r,mPaint);
		// 设置ARGB颜色
		mPaint.setARGB(0xFF, 0xB5, 0x1C, 0x18); 
		mPaint.setStrokeWidth(40); 
		// A 40 px stroke at radius 290 covers 270 to 310, overlapping the yellow ring's span of
		// 305 to 335.
		r=290; 
		//画大圆
		canvas.drawCircle(width/2, height/2, r,mPaint); 
		//画圆点
		mPaint.setStyle(Paint.Style.FILL); 
		mPaint.setColor(Color.YELLOW);
		int secondR=10; 
		int x0=width/2; 
		// Dots sit on the red ring's centre line at radius 290, and the i = 0 pass redraws this
		// first dot in blue.
		int y0=height/2-290 ;
		//先画第1个圆点
		canvas.drawCircle(x0,y0, secondR, mPaint); 
		//绕中心旋转画布，画24个圆点
		for(int i=0;i<24;i++) { 
			//保存画布状态
			canvas.save(); 
			//每次旋转15度，以视图中心为旋转中心
			canvas.rotate(i*15, width/2, height/2); 
			//判断画笔颜色
			if(i%2==0)
				mPaint.setColor(Color.BLUE); 
			else
				mPaint.setColor(Color.YELLOW); 
			canvas.drawCircle(x0, y0, secondR, mPaint); 
			canvas.restore(); 
		} 
		//画8个扇形
		RectF  rectF=new RectF(width/2-270, height/2-270, width/2+270, height/2+270);
		// Sectors start at 3 o'clock and run clockwise in 45-degree steps, filling radius 270 up
		// to the red ring's inner edge.
		for(int i=0;i<8;i++) { 
			if(i%2==0) 
				mPaint.setColor(Color.GREEN);
			else
				mPaint.setColor(Color.YELLOW); 
			//画扇形(矩形,起始，扫过长度，包括中心点) 
			canvas.drawArc(rectF,i*45, 45, true, mPaint); 
			// This colour is overwritten by the next sector, so only the last pass matters: it
			// leaves the paint black for the labels.
			mPaint.setColor(Color.BLACK); 
		} 
		//路径
		Path path =new Path(); 
		// Labels follow this line from the centre toward the upper left, starting 80 px out, and
		// rotating by i*45 places label i.
		path.moveTo(width/2,height/2); //路径起始点
		path.lineTo(width/2-100, height/2-270);//第二个点
		path.close();//闭合多边形
		mPaint.setTextSize(42);
		for(int i=1;i<9;i++) { 
			canvas.save(); 
			canvas.rotate(i*45, width/2, height/2); 
			canvas.drawTextOnPath(i+"等奖", path, 80,0,mPaint); 
			canvas.restore(); 
		} 
		canvas.save(); 
		canvas.restore(); 

		//画指针
		mPaint.setStyle(Paint.Style.FILL); 
		mPaint.setStrokeWidth(8);
		mPaint.setColor(Color.RED); 
		Path  mPath=new Path(); 
		// The base runs through the centre from −40 to +30 px, and the tip is 120 px straight up.
		mPath.moveTo((width/2)-40, height/2); 
		mPath.lineTo((width/2)+30, height/2); 
		mPath.lineTo(width/2, (height/2)-120);
		mPath.close();
		canvas.drawPath(mPath, mPaint); 
		 
		//画中心圆
		mPaint.setColor(Color.CYAN);
		mPaint.setStrokeWidth(2);
		canvas.drawCircle(width/2, height/2, 60, mPaint);
	}
}
