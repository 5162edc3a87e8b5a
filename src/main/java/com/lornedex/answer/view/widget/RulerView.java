/*
 * Draws an on-screen ruler plus two draggable crosshair lines whose positions are shown as
 * centimetre labels. The constructor reads styled attributes and picks one IDrawHelper. Each
 * helper walks the ticks from Unit's iterator and labels them through drawScaleText. onMeasure
 * stores the measured size and then calls initPaint, which builds the paints and places the lines,
 * so nothing can be drawn before the first measure pass. Touch handlers grab a line when a press
 * lands within 20 px of it and move it with the finger. They update its label and request a
 * redraw, and onDraw paints the ruler ticks on top of the lines.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.lornedex.answer.R;

import java.util.Iterator;

public class RulerView extends View {

    /**
     * Value of the rulerType attribute that selects the single vertical ruler; it is also the
     * default when the attribute is absent.
     */
    private static final int RULER_BEELINE = 1;

    /**
     * Draws rulers along both the left and top edges and hides the 0 label; any rulerType other
     * than RULER_BEELINE selects it in the constructor.
     */
    private static final int RULER_FLAT = 2;
	private static final String TAG = "RulerView";

	/**
	 * Full tick length in pixels; each drawn tick is this times its relative length of 1, 0.75 or
	 * 0.5.
	 */
	private final float mScaleLineLength;
    private final int mScaleLineColor;
    private final float mScaleLineWidth;
    private final int mScaleTextColor;
    private final int mScaleTextSize;

    private final Unit mUnit;

    public int SCREEN_W;
    public int SCREEN_H;
    public float RULE_HEIGHT;
    public float FONT_SIZE;
    public float PADDING;
    /**
     * Pixels in one millimetre on this display, used to turn line positions into the cm labels.
     */
    public float UNIT_MM;// 1mm

    private Paint mScaleLinePaint;

    private int mRulerType;//默认为直线类型
    private IDrawHelper mDrawHelper;
    private Paint mScaleTextPaint;

    private Resources mResources;
    private Bitmap mBitmap;

    private Rect mDestRect;

    private Rect mSrcRect;
    private Paint mBitPaint;
    
    private Paint paint = new Paint();
    private Paint linePaint;
    private Paint btnPaint;
    /**
     * Press x recorded when a line is grabbed, set back to -1 on release.
     */
    float startX;
    float lineX;
    float lineY;
    private Paint lineTwoPaint;
    float lastX;
    float lineOffset;//最后位置和线条的差
    float lineYOffset;
    /**
     * True while a drag owns the vertical line; set on press, cleared on release or cancel.
     */
    boolean unlockLineCanvas = false;
    boolean unlockYLineCanvas = false;
    Paint fontPaint;
    Paint bgPaint;
    private String textX;
    private String textY;
    /**
     * Raw sizes from the last measure specs, before padding is removed; initPaint uses them to
     * place the lines.
     */
    private int height;
    private int width;


    public RulerView(Context context) {
    	 this(context,null);
	}
    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        // When the view is built from code with null attrs these defaults apply: 100 px ticks, 5
        // px stroke, 30 px text and main_color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        mRulerType = a.getInteger(R.styleable.RulerView_rulerType,RULER_BEELINE);
        mScaleLineLength = a.getDimension(R.styleable.RulerView_rulerScaleLineLength,100f);
        mScaleLineColor = a.getColor(R.styleable.RulerView_rulerScaleLineColor,getResources().getColor(R.color.main_color));
        mScaleLineWidth = a.getDimension(R.styleable.RulerView_rulerScaleLineWidth,5f);
        mScaleTextColor = a.getColor(R.styleable.RulerView_rulerScaleTextColor,getResources().getColor(R.color.main_color));
        mScaleTextSize = a.getDimensionPixelSize(R.styleable.RulerView_rulerScaleTextSize,30);

        a.recycle();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Unit converts tick values with the vertical dpi.
        mUnit = new Unit(dm.ydpi);
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCREEN_W = metrics.widthPixels;
        SCREEN_H = metrics.heightPixels;
        // Fixed sizes converted from dp into pixels for this display, so 30 dp becomes 60 px at
        // density 2.
        RULE_HEIGHT = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        FONT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                metrics);
        PADDING = FONT_SIZE / 2;
        UNIT_MM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1,
                metrics);// 1mm
    	
        // Chosen once here from mRulerType and kept for the life of the view.
        mDrawHelper = mRulerType == RULER_BEELINE ? new BeelineDrawImpl() : new FlatDrawImpl();
        
        
        
        // Marker image drawn at each crosshair line; onDraw reads its width and height on every
        // frame.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lite_bear);
        
    }

	/**
	 * Builds every paint and resets both lines and labels; it runs from onMeasure, so it needs
	 * width and height already set, and each new measure pass moves the lines back to their
	 * starting spots.
	 */
	private void initPaint() {
        mScaleLinePaint = new Paint();
        mScaleLinePaint.setAntiAlias(true);
        mScaleLinePaint.setColor(mScaleLineColor);
        mScaleLinePaint.setStrokeWidth(mScaleLineWidth);

        mScaleTextPaint = new Paint();
        mScaleTextPaint.setAntiAlias(true);
        mScaleTextPaint.setColor(mScaleTextColor);
        mScaleTextPaint.setTextSize(mScaleTextSize);
        
        //x 线
        linePaint = new Paint();
		linePaint.setColor(getResources().getColor(R.color.main_color));
		linePaint.setStrokeWidth(mScaleLineWidth);// 设置线宽
		
		// Integer arithmetic happens before the float store: width 1080 gives 1080*3/5 = 648 px
		// from the left.
		lineX = width * 3/5;
		
		//y 线
		lineTwoPaint = new Paint();
		lineTwoPaint.setColor(getResources().getColor(R.color.main_color));
		lineTwoPaint.setStrokeWidth(mScaleLineWidth);// 设置线宽

		
		// Height 1920 gives 1920*3/4 = 1440 px, three quarters of the way down.
		lineY = height * 3/4;
		
		
		//btn
    	btnPaint = new Paint();
        btnPaint.setStyle(Paint.Style.FILL);
        btnPaint.setColor(getResources().getColor(R.color.main_color));
        
        //--------------------
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        
        //文本
		fontPaint = new Paint();
		// 80 is in raw pixels, not dp, so the label size changes with screen density.
		fontPaint.setTextSize(80);
		fontPaint.setAntiAlias(true);
		fontPaint.setColor(getResources().getColor(R.color.white));
		fontPaint.setTextAlign(Paint.Align.CENTER);//文本居中对齐
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.main_color));
        
        // Pixels become tenths of a centimetre: lineX 648 with UNIT_MM 16 gives 40.5 mm, which
        // rounds to 41 and divides by 10 to show 4.1cm.
        textX =  String.valueOf( (float) Math.round(lineX/UNIT_MM)/10 ) + "cm";
        textY =  String.valueOf( (float) Math.round(lineY/UNIT_MM)/10 ) + "cm";
		
    }
    
    /**
	 * 触屏事件
	 * 
	 * startX  按下的x坐标
	 * lastX 抬起的x坐标
	 * lineOffset 最后位置和线条的差
	 * linePaint 线条
	 * lineX 当前线条位置
	 * unlockLineCanvas 锁定画线
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			onTouchBegain(event.getX(),event.getY());
		break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(event.getX(),event.getY());
			break;
		// Cancel is handled like a lift, so a drag taken over by a parent still releases both
		// lines.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			onTouchDone(event.getX(),event.getY());
			break;
		}
		// Returning true for every action keeps this view receiving the rest of the gesture after
		// ACTION_DOWN.
		return true;
	}
	
	
	//------------------------------------------事件处理-------------------

	/**
	 * 按下坐标
	 * 
	 * @param x
	 * @param y
	 */
	private void onTouchBegain(float x, float y) {

		// Only the distance across each line counts: a press 15 px left of lineX anywhere in the
		// view grabs the vertical line.
		lineOffset = Math.abs(x - lineX); 
		lineYOffset = Math.abs(y - lineY);
		if (lineOffset <= 20) {
			startX = x;
			unlockLineCanvas = true;
		}
		// Checked on its own, so a press near the crossing point grabs both lines and the drag
		// moves them together.
		if (lineYOffset <= 20) {
			startX = x;
			unlockYLineCanvas = true;
		}

	}

	/**
	 * 移动时
	 * 
	 * @param x
	 * @param y
	 */
	private void onTouchMove(float x, float y) {
		// The line jumps to the finger's coordinate rather than shifting by the drag distance, and
		// its label is rebuilt with the same rounding as initPaint.
		if (unlockLineCanvas) {
			lineX = x;
			textX =  String.valueOf( (float) Math.round(lineX/UNIT_MM)/10 ) + "cm";
			invalidate();
		}
		if (unlockYLineCanvas) {
			lineY = y;
			textY =  String.valueOf( (float) Math.round(lineY/UNIT_MM)/10 ) + "cm";
			invalidate();
		}
	}

	/**
	 * 抬起时
	 * 
	 * @param x
	 * @param y
	 */
	private void onTouchDone(float x, float y) {
		// 初始化
		unlockLineCanvas = false;
		// With both flags cleared, move events are ignored until a new press lands near a line.
		unlockYLineCanvas = false;
		startX = -1;
		draw();
	}
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are stored before padding is removed; these are what initPaint reads.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        
        int viewWidth = width - getPaddingLeft() - getPaddingRight();
        int viewHeight = height - getPaddingTop() - getPaddingBottom();


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // A dimension in AT_MOST mode is measured as its spec size minus padding, while the other
        // dimension keeps its spec size.
        if (widthMode == MeasureSpec.AT_MOST
                && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, viewHeight);
        }
        
        // Runs only after the size is known; see initPaint for the reset this causes.
        initPaint();
    }
	
	
	

    @Override
    protected void onDraw(Canvas canvas) {
    	 super.onDraw(canvas);
	        // Both lines span the whole view and share linePaint.
	        canvas.drawLine(lineX, 0, lineX, getHeight(), linePaint);
	        canvas.drawLine(0, lineY, getWidth(), lineY, linePaint);

			Paint.FontMetrics fontMetrics =  fontPaint.getFontMetrics();
			float textWidth = fontPaint.measureText(textX);
	        //--------------------------------
	  		mSrcRect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
	  		// The marker is centred on the vertical line and rests on the bottom edge, raised by a
	  		// third of the label's measured width.
	  		int left = (int) lineX - mBitmap.getWidth() /2;
	  		float top = getHeight()- mBitmap.getHeight();
	  		
	  		mDestRect  = new Rect(left, (int) (top - textWidth/3), mBitmap.getWidth() + left, (int) (top - textWidth/3) + mBitmap.getHeight());
	        canvas.drawBitmap(mBitmap, mSrcRect, mDestRect, null);
	        
		  	  // A pill 400 px wide centred on lineX, spanning 100 px above the text baseline to 60
		  	  // px below it, with a 100 px corner radius.
		  	  RectF rectF = new RectF( lineX -200, getHeight() - textWidth/2 + Math.abs(fontMetrics.top) - 100,  lineX + 200,  getHeight() - textWidth/2  + Math.abs(fontMetrics.top) + 60);
		  	  canvas.drawRoundRect(rectF, 100,100, bgPaint);
		      // The baseline moves up by half the label width, so longer text sits higher.
		      canvas.drawText(textX, lineX, getHeight() - textWidth/2  + Math.abs(fontMetrics.top), fontPaint);
		  	  
		  	  
		  	//----------------------------------------
	  		float textWidthY = fontPaint.measureText(textY);
			
	        Rect srcRectY = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
	  		// The second marker sits against the right edge, pulled in by a third of the Y label's
	  		// width and centred vertically on lineY.
	  		left = (int) (getWidth() - mBitmap.getWidth() - textWidthY/3);
	  		int topY = (int) lineY - mBitmap.getHeight() /2;
	  		
	  		
	  		Rect destRectY  = new Rect(left, topY, mBitmap.getWidth() + left, mBitmap.getHeight() + topY);
	  		
	  		// Rotating -90 degrees about the bitmap centre turns the marker; the matching +90
	  		// afterwards restores the canvas for the draws that follow.
	  		canvas.rotate(-90, left + mBitmap.getWidth()/2, topY + mBitmap.getHeight()/2);
	        canvas.drawBitmap(mBitmap, srcRectY, destRectY, null);
	  		canvas.rotate(90, left + mBitmap.getWidth()/2, topY + mBitmap.getHeight()/2);
	        
	  	  	// The same pill turned on its side: 160 px across x and 400 px tall, centred on lineY.
	  	  	rectF = new RectF( getWidth() - textWidthY/2 + Math.abs(fontMetrics.top) - 100, lineY - 200, getWidth() - textWidthY/2  + Math.abs(fontMetrics.top) + 60, lineY + 200);
	  	    canvas.drawRoundRect(rectF, 100,100, bgPaint);
	  	    
	  	    // The Y label is drawn rotated -90 about its anchor, so it reads bottom to top beside
	  	    // the horizontal line.
	  	    drawText(canvas, textY, getWidth() - textWidthY/2  + Math.abs(fontMetrics.top), lineY, fontPaint, -90);
	  	  
		  	  
		
	        Log.d("Draw",String.valueOf(lineX));
	        
            // Ruler ticks are drawn last, over the lines, markers and labels.
            mDrawHelper.drawRuler(canvas);
    }
    
	
    private void drawDisplay(Canvas canvas){
   	 
	}
    
    private void draw() {
		
	}
    
    
	/**
	 * Rotates about the anchor only when angle is non-zero and rotates back afterwards, leaving
	 * the canvas matrix as it was.
	 */
	private void drawText(Canvas canvas, String name, float x, float y, Paint paint, float angle) {
  	  // 指定旋转中心，90度是顺时针旋转，那么-90就是逆时针旋转啦、、
  	  if (angle != 0) { // 旋转角度
  	   canvas.rotate(angle, x, y);
  	  }
  	  canvas.drawText(name, x, y, paint);
  	  if (angle != 0) {
  	   canvas.rotate(-angle, x, y);
  	  }
  }

	private void drawScaleText(Canvas canvas, float value, float offsetX, float offsetY, boolean isRotate) {
        // Flat rulers share one origin, so skipping 0 keeps the two axes from both labelling that
        // corner.
        if (mRulerType == RULER_FLAT && value == 0) return;
        // Only values with no fractional part get a label; with CM ticks every 0.1 that is every
        // tenth tick.
        if (value % 1 == 0) {
            String text = String.valueOf((int) value);
            float textWidth = mScaleTextPaint.measureText(text);
            if (isRotate) {
                // Rotated labels are moved one text size past the tick end and centred on the tick
                // by half the text width, then turned to read upward.
                canvas.translate(offsetX + mScaleTextPaint.getTextSize() + getPaddingLeft(), offsetY + textWidth/2);
                canvas.rotate(-90);
            } else {
                // Unrotated labels are centred on the tick and placed one text size below its end.
                canvas.translate(offsetX - textWidth/2, offsetY + mScaleTextPaint.getTextSize() + getPaddingTop());
            }
            // Drawn at the translated origin, so callers must save and restore the canvas around
            // this call.
            canvas.drawText(text, 0, 0, mScaleTextPaint);
        }
    }

    /**
     * Converts between a physical unit and screen pixels and produces the tick sequence for a
     * given pixel length.
     */
    public static class Unit {
        public static final int INCH = 0;
        public static final int CM = 1;

        // 毫米 mm
        public static final int MM = 2;

        private int type = CM;

        private final float dpi;

        Unit(float dpi) {
            this.dpi = dpi;
        }

        /**
         * One tick: its pixel distance from the ruler start, its value in the current unit and its
         * length as a fraction of a full tick.
         */
        static class Graduation {
            int pixelOffset;
            float value;
            float relativeLength;
        }

        /**
         * The iterator returns the same Graduation object on every call, so callers must read its
         * fields before calling next again. At 254 dpi in CM there are 100 px per cm with a tick
         * every 0.1, so index 23 gives about 2.3 at pixel 230.
         */
        public Iterator<Graduation> getPixelIterator(final int numberOfPixels) {
            return new Iterator<Graduation>() {
                int graduationIndex = 0;
                Graduation graduation = new Graduation();

                private float getValue() {
                    return graduationIndex * getPrecision();
                }

                private int getPixels() {
                    return (int) (getValue() * getPixelsPerUnit());
                }

                @Override
                public boolean hasNext() {
                    // The bound is inclusive: a tick that lands exactly on numberOfPixels is still
                    // produced.
                    return getPixels() <= numberOfPixels;
                }

                @Override
                public Graduation next() {
                    graduation.value = getValue();
                    graduation.pixelOffset = getPixels();
                    // The length is taken from the index before it is incremented.
                    graduation.relativeLength = getGraduatedScaleRelativeLength(graduationIndex);
                    graduationIndex++;
                    return graduation;
                }

                // Removal does nothing; ticks are computed, not stored.
                @Override
                public void remove() {
                }
            };
        }

        /**
         * INCH uses the dpi directly, while CM divides by 2.54 cm per inch, so 254 dpi gives 100
         * px per cm.
         */
        public float getPixelsPerUnit() {
            switch (type) {
                case INCH:
                    return this.dpi;
                case CM:
                    return this.dpi / 2.54f;
                case MM:
                    return this.dpi / 2.54f;
                default:
                    return 0;
            }
        }

        /**
         * Spacing between ticks in the current unit: a quarter inch, or a tenth.
         */
        private float getPrecision() {
            switch (type) {
                case INCH:
                    return 0.25f;
                case CM:
                    return 0.1f;
                case MM:
                    return 0.1f;
                default:
                    return 0;
            }
        }

        /**
         * Whole units are full length, halfway marks are 0.75 and the rest are 0.5. In CM, index
         * 20 gives 1, index 15 gives 0.75 and index 7 gives 0.5; in INCH, every fourth index is a
         * whole inch.
         */
        private float getGraduatedScaleRelativeLength(int index) {
            switch (type) {
                case INCH:
                    if (index % 4 == 0) {
                        return 1f;
                    } else if (index % 2 == 0) {
                        return 0.75f;
                    } else {
                        return 0.5f;
                    }
                case CM:
                    if (index % 10 == 0) {
                        return 1f;
                    } else if (index % 5 == 0) {
                        return 0.75f;
                    } else {
                        return 0.5f;
                    }
                case MM:
                    if (index % 10 == 0) {
                        return 1f;
                    } else if (index % 5 == 0) {
                        return 0.75f;
                    } else {
                        return 0.5f;
                    }
                default:
                    return 0;
            }
        }

        private int emm() {
            return type == MM ? 10 : 1;
        }

        /**
         * Formats to three decimals; "Inches" is used only above 1, so 1 reads "1.000 Inch" and
         * 2.5 reads "2.500 Inches".
         */
        public String getStringRepresentation(float value) {
            String unit = "";
            switch (type) {
                case INCH:
                    unit = value > 1 ? "Inches" : "Inch";
                    break;
                case CM:
                    unit = "CM";
                    break;
                case MM:
                    unit = "MM";
                    break;
            }
            return String.format("%.3f %s", value, unit);
        }

        /**
         * Values other than the three constants are ignored and the previous type is kept.
         */
        public void setType(int type) {
            if (type == INCH || type == CM || type == MM) {
                this.type = type;
            }
        }
    }

    /**
     * Draws the tick marks; onDraw calls it once per frame, after the lines and labels.
     */
    interface IDrawHelper {
        void drawRuler(Canvas canvas);
    }

    /**
     * A single ruler down the left padding edge, with ticks growing rightward and rotated labels.
     */
    class BeelineDrawImpl implements IDrawHelper {

        @Override
        public void drawRuler(Canvas canvas) {
            // The limit is the height minus top padding, so ticks stop at the bottom edge.
            Iterator<Unit.Graduation> iterator = mUnit.getPixelIterator(getHeight() - getPaddingTop());
            while (iterator.hasNext()) {
                Unit.Graduation graduation = iterator.next();
                // With the default 100 px length this gives ticks of 100, 75 or 50 px.
                float lineWidth = graduation.relativeLength * mScaleLineLength;
                float offset = graduation.pixelOffset + getPaddingTop();
                canvas.drawLine(getPaddingLeft(),
                        offset,
                        getPaddingLeft() + lineWidth,
                        offset,
                        mScaleLinePaint);
                // Saving and restoring undoes drawScaleText's translate and rotate before the next
                // tick.
                canvas.save();
                drawScaleText(canvas, graduation.value, lineWidth, offset, true);
                canvas.restore();
            }
        }
    }

    /**
     * Rulers along both the left and top edges, sharing the padded corner as origin.
     */
    class FlatDrawImpl implements IDrawHelper {

        @Override
        public void drawRuler(Canvas canvas) {
            Iterator<Unit.Graduation> iterator = mUnit.getPixelIterator(getHeight() - getPaddingTop());
            while (iterator.hasNext()) {
                Unit.Graduation graduation = iterator.next();
                // Each tick is capped at its own offset, so ticks near the corner are cut short:
                // at offset 30 a 100 px tick is drawn 30 px long.
                float lineHeight = Math.min(graduation.relativeLength * mScaleLineLength, (graduation.pixelOffset + getPaddingTop()));
                float offset = graduation.pixelOffset + getPaddingTop();
                canvas.drawLine(getPaddingLeft(), offset,
                        getPaddingLeft() + lineHeight, offset,
                        mScaleLinePaint);
                canvas.save();
                drawScaleText(canvas, graduation.value, lineHeight, offset, true);
                canvas.restore();
            }

             // A second pass runs along the width for the top ruler; its ticks hang down from the
             // top padding and their labels are not rotated.
             iterator = mUnit.getPixelIterator(getWidth() - getPaddingLeft());
            while (iterator.hasNext()) {
                Unit.Graduation graduation = iterator.next();
                float lineHeight = graduation.relativeLength * mScaleLineLength;
                float offset = graduation.pixelOffset + getPaddingLeft();
                // The same corner cap as the left ruler, applied to the downward tick.
                float startHeight = Math.min(lineHeight, offset);
                canvas.drawLine(offset, getPaddingTop(),
                		offset, startHeight + getPaddingTop(),
                        mScaleLinePaint);
                canvas.save();
                drawScaleText(canvas, graduation.value, offset, startHeight, false);
                canvas.restore();
            }
        }
    }
}
