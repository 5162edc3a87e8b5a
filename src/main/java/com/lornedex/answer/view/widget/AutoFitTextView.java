/*
 * Shrinks the text size, one pixel at a time, until the current text fits the view's width minus
 * its horizontal padding. Each onDraw passes the text and view width to refitText. refitText
 * measures on a copy of the view's paint, so the view's own paint is untouched until the final
 * size is applied in pixels through setTextSize.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置字体大小由外框宽度大小决定的类
 */
public class AutoFitTextView extends AppCompatTextView {

    private Paint mTextPaint;
    private float mTextSize;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * textWidth only gates the work, so a width of zero before layout skips fitting. The first
     * width comes from getTextBounds and later ones from summed glyph advances. For example, 300
     * px of text in a 250 px content area drops the size by 1 per pass until the sum is at most
     * 250.
     */
    private void refitText(String text, int textWidth) {
        if (text != null) {
            mTextPaint = new Paint();
            mTextPaint.set(this.getPaint());
            //内容区域的宽度
            int targetWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
            if (textWidth > 0) {
                float[] widths = new float[text.length()];
                Rect bounds = new Rect();
                mTextPaint.getTextBounds(text, 0, text.length(), bounds);
                int textWidth2 = bounds.width();
                mTextSize =getTextSize();
                //循环缩小控件字体的大小
                while (textWidth2 > targetWidth) {
                    mTextSize-=1;
                    //循环缩小字体的大小 
                    mTextPaint.setTextSize(mTextSize);
                    mTextPaint.getTextWidths(text, widths);
                    textWidth2 = 0;
                    for (float w : widths) {
                        textWidth2 += w;
                    }
                }
                //设置控件的字体大小
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getText().toString();
        int textviewWidth = getWidth();
        //刷新字体
        refitText(text, textviewWidth);
    }
    

}
