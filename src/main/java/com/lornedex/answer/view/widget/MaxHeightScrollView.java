/*
 * Caps a ScrollView's measured height at a fixed pixel value by rewriting the height spec before
 * the normal measuring runs.
 */
package com.lornedex.answer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 用来限制scrollview 的最大高度
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Raw pixels, not dp, and no member changes it.
     */
    private int maxHeight = 500;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }


    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The parent's height mode and size are dropped, so an EXACTLY 800 spec becomes AT_MOST 500.
     * The view is then at most 500 px tall, and shorter content wraps.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //控件允许的最大高度
        int heightSize = maxHeight;
        // 高度最大的尺寸
        int heightMode = View.MeasureSpec.AT_MOST;
        // 按照最大高度值和模式重新组规格
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        //调用父类方法实现绘制，使用我们设定的规则
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
