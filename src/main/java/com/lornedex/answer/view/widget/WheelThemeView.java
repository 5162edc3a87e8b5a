/*
 * Draws a square wheel of ten equal pie slices, each filled with one colour from a colour array
 * and outlined in white. onMeasure works out the centre and radius from the measured width, and
 * onDraw reads those values and the colours, so the view must be measured before it draws. The
 * colours start from a shared default and can be replaced through the setter.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lornedex.answer.utils.UtilConstants;

/**
 * 主题颜色设置控件
 */
public class WheelThemeView extends View{

    private static final String TAG = "WheelThemeView";
    private float mAngle;
    private Paint mPaint;

    private int mRadius;
    private int mCenter;
    private int measuredWidth, measuredHeight;

    private Integer[] mColors;

    private Paint mArcBorderPaint;

    // Runs in every constructor, so views made in code or with a style can draw too.
    {
        // Each of the ten slices spans 36 degrees.
        mAngle = 360/10F;

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mArcBorderPaint = new Paint();
        mArcBorderPaint.setStyle(Paint.Style.STROKE);
        mArcBorderPaint.setAntiAlias(true);
        mArcBorderPaint.setDither(true);
        mArcBorderPaint.setColor(Color.WHITE);

        mColors = UtilConstants.Wheel.defaultThemeColor;
    }

    public WheelThemeView(Context context) {
        super(context);
    }

    public WheelThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelThemeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The array is kept as given and used at the next draw, which reads indexes 0 to 9, so it
     * needs at least ten colours.
     */
    public void setmColors(Integer[] mColors){
        this.mColors = mColors;
    }

    public WheelThemeView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the width spec is used for both dimensions to keep the wheel square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // A 10 px margin is left inside the view, e.g. width 300 gives centre 150 and radius 140.
        mRadius = measuredWidth / 2 - 10;
        mCenter = measuredWidth / 2 ;
    }
    protected void onDraw(Canvas canvas) {
        // first segment is centred on the top of the wheel
        float startAngle = -90 - mAngle / 2;

        for (int i = 0; i < 10; i++) {
            mPaint.setColor(mColors[i]);
            RectF oval = new RectF(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);
            canvas.drawArc(oval, startAngle, mAngle, true, mPaint);
            // The same wedge is drawn again with the stroke paint to outline it in white over the
            // fill.
            canvas.drawArc(oval, startAngle, mAngle, true, mArcBorderPaint);
            // After ten steps the start angle has advanced a full 360 degrees.
            startAngle += mAngle;
        }
    }

}
