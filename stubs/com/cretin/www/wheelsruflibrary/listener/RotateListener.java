// Stand-in for the lucky-wheel library (wheelsruflibrary): callbacks of WheelSurfView.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    /** Called on every animation frame while the wheel turns. */
    void rotating(ValueAnimator valueAnimator);

    /** Called when the go button is tapped while the wheel is still; usually calls startRotate. */
    void rotateBefore(ImageView go);

    /** Called once the wheel has stopped on the given (1-based) position. */
    void rotateEnd(int position, String des);
}
