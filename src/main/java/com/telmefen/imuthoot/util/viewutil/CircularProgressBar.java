/*
 * Draws a progress ring with a centered percentage and a "Completed" label, and animates changes
 * to it. The progress field holds the arc's sweep in degrees, not a percent. setProgress converts
 * a 0–100 value to degrees and runs an animator that writes each frame into progress and
 * invalidates. onDraw then draws that sweep and converts it back to a percent for the text.
 */
package com.telmefen.imuthoot.util.viewutil;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

public final class CircularProgressBar extends View {

    // Final default variables
    private static final float FULL_ANGLE = 360F;

    // Internal variables
    public int strokeWidth = 20;
    /**
     * Fixed at -90 in the constructor, so the arc starts at the top and grows clockwise.
     */
    public final float startAngle;
    /**
     * Degrees for a full bar; with maxProgress it gives 360 / 100 = 3.6 degrees per percent.
     */
    public final float sweepAngle;
    public final int animationDuration;
    public final int maxProgress;
    public final boolean showText;
    // Preferences variables
    public final boolean roundCap;
    public int progressColor;
    public int textColor;

    // Current sweep angle of the progress arc
    public float progress;

    // Values
    public static final int ZERO_VALUE = 0;

    // Objects
    public final Paint paint;
    // Size
    public int viewWidth;


    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; geometry, timing and colors are fixed values, and attrs is only
     * passed to View.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        this.startAngle = -90F;
        this.sweepAngle = FULL_ANGLE;
        this.animationDuration = 400;
        this.maxProgress = 100;
        this.showText=true;
        this.roundCap=true;
        this.progressColor=Color.BLACK;
        this.textColor=Color.BLACK;

        // Initialize objects
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        int viewHeight = getHeight();

        // Draw the progress
        int radius = Math.min(viewWidth, viewHeight);
        // The ring fits a square of side min(width, height) at the top-left, inset by half the
        // stroke; a 300x200 view with stroke 20 gives the oval (10, 10, 190, 190).
        RectF oval;
        if (this.roundCap) {
            oval = new RectF(
                    (float) ((this.strokeWidth / 2.0) ), (float) ((this.strokeWidth / 2.0)),
                    radius - (this.strokeWidth / 2F) , radius - (this.strokeWidth / 2F));
        } else {
            oval = new RectF(
                    (float) (this.strokeWidth / 2.0), (float) (this.strokeWidth / 2.0),
                    radius - (this.strokeWidth / 2F), radius - (this.strokeWidth / 2F));
        }

        // Draw progress bar
        paint.setColor(progressColor);
        // These are set on every draw because the text step reuses this Paint and changes its
        // width and color.
        paint.setStrokeWidth(this.strokeWidth );
        paint.setAntiAlias(true);
        paint.setStrokeCap(this.roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, startAngle, progress, false, paint);

        canvas.drawArc(oval, startAngle, this.progress, false, paint);//画进度环

        // Draw the text based on the progress
        if (this.showText) {
            paint.setTextSize(new Paint().getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(0);
            paint.setColor(this.textColor);

            // yPos is the baseline of the percent, and the label is drawn 70 pixels above it.
            int xPos = (canvas.getWidth() / 2);
            int yPos = (canvas.getHeight() / 2);

            // A sweep of 90 degrees gives 90 * 100 / 360 = 25, truncated and shown as 25%.
            canvas.drawText(((int) (this.progress * this.maxProgress / this.sweepAngle)) + "%", xPos, yPos, paint);
            canvas.drawText("Completed", xPos,yPos-70,paint);
        }
    }

    /**
     * setProgress(25) animates from the current sweep to 360 / 100 * 25 = 90 degrees over 400 ms,
     * slowing near the end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setProgress(int progress) {

        // Animate the progress of the circle from its current value to the new one
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(this.progress, sweepAngle / this.maxProgress * progress);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(this.animationDuration);
        progressAnimator.addUpdateListener(valueAnimator -> {
            // A later call starts from whatever value this field holds at that moment.
            CircularProgressBar.this.progress = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        this.strokeWidth = progressWidth;
        invalidate();
    }


}
