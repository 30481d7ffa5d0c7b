package com.telmefen.imuthoot.util.viewutil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line between two steps of a progress list that grows from its start to its full length once the step
 * before it is done (grow), along the view's longer side.
 */
public class GradualGrowingLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public GradualGrowingLine(Context context) {
        this(context, null);
    }

    public GradualGrowingLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2E7D32);
    }

    /** Grows the line to its full length over the given time. */
    public void grow(long durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** How much of the line is drawn, 0 to 1. */
    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getHeight() >= getWidth()) {
            canvas.drawRect(0, 0, getWidth(), getHeight() * progress, paint);
        } else {
            canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
        }
    }
}
