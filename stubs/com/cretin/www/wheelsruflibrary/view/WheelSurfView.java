// Stand-in for the lucky-wheel library (wheelsruflibrary): a small wheel view drawing coloured
// sectors with text and icon, a fixed pointer at the top and a centred "GO" button.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sector i (0-based) starts centred under the top pointer and the sectors follow clockwise.
 * startRotate(position) turns the wheel clockwise so that sector (position - 1) mod count ends
 * under the pointer, then calls rotateEnd(position, its text).
 */
public class WheelSurfView extends FrameLayout {

    private static final int TURNS = 5;
    private static final long DURATION_MS = 3000;

    private final WheelView wheel;
    private final ImageView go;
    private Builder config = new Builder();
    private RotateListener rotateListener;
    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new WheelView(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        go = new ImageView(context);
        go.setImageBitmap(createGoBitmap());
        go.setScaleType(ImageView.ScaleType.FIT_CENTER);
        go.setContentDescription("GO");
        go.setOnClickListener(v -> {
            if (!isRotating() && rotateListener != null) {
                rotateListener.rotateBefore(go);
            }
        });
        addView(go, new LayoutParams(0, 0, Gravity.CENTER));
    }

    /** Returns copies of the icons, icon i turned by i * 360 / n degrees to face out of its sector. */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> result = new ArrayList<>();
        int n = source.size();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = source.get(i);
            if (bitmap == null) {
                result.add(null);
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(i * 360f / n);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap hands back the source itself for an identity matrix.
            result.add(rotated == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : rotated);
        }
        return result;
    }

    /** Applies the builder's colours, texts, icons and count, and redraws. */
    public void setConfig(Builder builder) {
        config = builder != null ? builder : new Builder();
        wheel.invalidate();
    }

    public void setRotateListener(RotateListener listener) {
        this.rotateListener = listener;
    }

    /** Turns the wheel to the 1-based position; ignored while the wheel is turning or empty. */
    public void startRotate(final int position) {
        final int count = config.count();
        if (isRotating() || count == 0) {
            return;
        }
        final int index = Math.floorMod(position - 1, count);
        float start = wheel.angle % 360f;
        // The wheel angle that brings sector index under the pointer is -index * 360 / count.
        float offset = ((-index * 360f / count - start) % 360f + 360f) % 360f;
        animator = ValueAnimator.ofFloat(start, start + TURNS * 360f + offset);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(animation -> {
            wheel.angle = (float) animation.getAnimatedValue();
            wheel.invalidate();
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                wheel.angle %= 360f;
                wheel.invalidate();
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, config.text(index));
                }
            }
        });
        animator.start();
    }

    private boolean isRotating() {
        return animator != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = Math.round(300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        // Keep the wheel square unless the layout fixes both sides.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.min(height, width);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = Math.min(width, height);
        }
        LayoutParams goParams = (LayoutParams) go.getLayoutParams();
        goParams.width = goParams.height = Math.min(width, height) / 4;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** A red disc with a white ring and a white "GO". */
    private static Bitmap createGoBitmap() {
        int size = 240;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 12, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(size * 0.32f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText("GO", size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, paint);
        return bitmap;
    }

    /** The wheel's content, set through setConfig. */
    public static class Builder {

        private Integer[] mColors;
        private String[] mDeses;
        private List<Bitmap> mIcons;
        private int mTypeNum;
        private int mTextColor = Color.BLACK;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        /** The stand-in draws one wheel style only. */
        public Builder setmType(int type) {
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder setmTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder build() {
            return this;
        }

        int count() {
            if (mTypeNum > 0) {
                return mTypeNum;
            }
            return mDeses != null ? mDeses.length : 0;
        }

        String text(int i) {
            return mDeses != null && i < mDeses.length && mDeses[i] != null ? mDeses[i] : "";
        }

        int color(int i) {
            if (mColors == null || mColors.length == 0 || mColors[i % mColors.length] == null) {
                return i % 2 == 0 ? Color.LTGRAY : Color.GRAY;
            }
            return mColors[i % mColors.length];
        }

        Bitmap icon(int i) {
            return mIcons != null && i < mIcons.size() ? mIcons.get(i) : null;
        }
    }

    /** Draws the sectors turned by {@link #angle} degrees clockwise, and the fixed pointer. */
    private class WheelView extends View {

        float angle;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final RectF dst = new RectF();
        private final Path pointer = new Path();

        WheelView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy);
            float r = outer * 0.9f;
            if (r <= 0) {
                return;
            }
            int n = config.count();
            float sweep = n > 0 ? 360f / n : 360f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setStyle(Paint.Style.FILL);

            canvas.save();
            canvas.rotate(angle, cx, cy);
            if (n == 0) {
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, r, paint);
            }
            for (int i = 0; i < n; i++) {
                paint.setColor(config.color(i));
                canvas.drawArc(oval, -90 + i * sweep - sweep / 2, sweep, true, paint);
            }
            textPaint.setColor(config.mTextColor);
            for (int i = 0; i < n; i++) {
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                float textBottom = drawText(canvas, config.text(i), cx, cy, r, sweep);
                canvas.restore();
                drawIcon(canvas, config.icon(i), cx, cy, r, sweep, i * sweep, textBottom);
            }
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outer * 0.03f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r, paint);

            float half = outer * 0.08f;
            pointer.reset();
            pointer.moveTo(cx - half, cy - outer);
            pointer.lineTo(cx + half, cy - outer);
            pointer.lineTo(cx, cy - r + outer * 0.12f);
            pointer.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
            canvas.drawPath(pointer, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outer * 0.015f);
            paint.setColor(Color.WHITE);
            canvas.drawPath(pointer, paint);
        }

        /** Width available across the sector at the given radius. */
        private float chord(float radius, float sweep) {
            return (float) (2 * radius * Math.sin(Math.toRadians(Math.min(sweep, 120f) / 2))) * 0.85f;
        }

        /** Text size at which s fits in width, at most max. */
        private float fit(String s, float max, float width) {
            textPaint.setTextSize(max);
            float measured = textPaint.measureText(s);
            return measured <= width ? max : max * width / measured;
        }

        /**
         * Draws the text upright at the top of the (already turned) canvas, on one line, or on two
         * when one would be too small; returns the radius of its lower edge.
         */
        private float drawText(Canvas canvas, String text, float cx, float cy, float r, float sweep) {
            float max = r * 0.1f;
            float min = r * 0.05f;
            float top = r * 0.8f;
            if (text.isEmpty()) {
                return top;
            }
            String[] lines = {text};
            float size = fit(text, max, chord(top, sweep));
            if (size < min && text.length() > 1) {
                int half = (text.length() + 1) / 2;
                lines = new String[]{text.substring(0, half), text.substring(half)};
                float width = chord(top - max * 1.2f, sweep);
                size = Math.min(fit(lines[0], max, width), fit(lines[1], max, width));
            }
            size = Math.max(size, min);
            textPaint.setTextSize(size);
            float lineRadius = top;
            for (String line : lines) {
                float width = chord(lineRadius, sweep);
                if (textPaint.measureText(line) > width) {
                    int fits = textPaint.breakText(line, true, width - textPaint.measureText("…"), null);
                    line = line.substring(0, Math.max(fits, 0)) + "…";
                }
                canvas.drawText(line, cx, cy - lineRadius + size * 0.35f, textPaint);
                lineRadius -= size * 1.2f;
            }
            return lineRadius + size * 0.5f;
        }

        /** Draws an (already rotated) icon inside its sector, below the text. */
        private void drawIcon(Canvas canvas, Bitmap icon, float cx, float cy, float r, float sweep,
                              float at, float textBottom) {
            if (icon == null || icon.getWidth() == 0 || icon.getHeight() == 0) {
                return;
            }
            float size = Math.min(r * 0.16f, chord(r * 0.45f, sweep));
            float radius = Math.max(textBottom - r * 0.04f - size / 2, r * 0.3f + size / 2);
            double rad = Math.toRadians(at);
            float x = cx + (float) (radius * Math.sin(rad));
            float y = cy - (float) (radius * Math.cos(rad));
            float scale = size / Math.max(icon.getWidth(), icon.getHeight());
            float w = icon.getWidth() * scale / 2;
            float h = icon.getHeight() * scale / 2;
            dst.set(x - w, y - h, x + w, y + h);
            canvas.drawBitmap(icon, null, dst, paint);
        }
    }
}
