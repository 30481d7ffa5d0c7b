/*
 * Draws a ring-shaped progress arc, optionally with a percentage and a fixed "Completed" label at
 * its centre, and animates changes to it. setProgress turns a value into a sweep angle and
 * animates the progress field toward it, calling invalidate on every frame. onDraw then refreshes
 * the cached size, strokes the arc from the top of the circle, and draws the text when showText is
 * set. One Paint object is reconfigured by the arc step and then by the text step, so the text
 * step overrides the stroke width and colour the arc step set.
 */
package in.lantalor.genericnbfsapp.ui.view;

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

public class CircularProgressBar extends View {
    public int viewWidth;
    public int viewHeight;

    public float progress = 0; // sweep angle, 0 to maxAngle
    public float maxAngle = 360;

    public int progressWidth = 20;
    public int animationDuration = 400;
    public int maxValue = 100;
    public boolean showText = true;
    public boolean roundCap = true;
    public int progressColor = Color.BLACK;
    public int textColor = Color.BLACK;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Maps a sweep angle back onto the value scale by proportion, truncating toward zero; with the
     * defaults, 180 degrees gives 180 * 100 / 360 = 50.
     */
    public final int angleToValue(float angle) {
        return (int) (angle * maxValue / maxAngle);
    }

    /**
     * Inverse of angleToValue: with the defaults, 25 gives (360 / 100) * 25 = 90 degrees, and
     * maxValue gives exactly maxAngle.
     */
    public final float valueToAngle(int value) {
        return (maxAngle / maxValue) * value;
    }

    public final void drawProgressArc(Canvas canvas) {
        // The arc is fitted into a square on the shorter side, anchored at the top-left corner, so
        // in a non-square view the ring sits toward the top or left.
        int dimension = Math.min(viewWidth, viewHeight);
        // The stroke is centred on the arc's path, so the rectangle is inset by half the stroke
        // width to keep it inside the square; width 20 in a 200-pixel view gives a rectangle from
        // 10 to 190.
        final double angleOffset = progressWidth / 2.0;
        final float margin = (float) angleOffset;
        final RectF surroundingRect = new RectF(margin, margin, dimension - margin, dimension - margin);

        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);

        // start at 12 o'clock
        canvas.drawArc(surroundingRect, -90, progress, false, paint);
        // The sweep runs clockwise by progress degrees, and passing false strokes only the curve
        // instead of closing it into a pie wedge.
        canvas.drawArc(surroundingRect, -90, progress, false, paint);
    }

    public final void drawCenterText(Canvas canvas) {
        // The text size is reset to a fresh Paint's default on every draw, so it does not scale
        // with the view.
        paint.setTextSize(new Paint().getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);

        // drawText takes y as the text baseline, so the percentage sits on the canvas's vertical
        // centre and the label's baseline is 70 pixels above it.
        final int horizontalCenter = canvas.getWidth() / 2;
        final int verticalCenter = canvas.getHeight()/ 2;

        // The number comes from the current animated angle, so it counts up or down during an
        // animation; at 270 degrees it reads "75%".
        String text = String.valueOf(angleToValue(progress) + "%");
        canvas.drawText(text, horizontalCenter, verticalCenter, paint);

        text = String.valueOf("Completed");
        canvas.drawText(text, horizontalCenter, verticalCenter - 70, paint);
    }

    /**
     * Caches the view's current size for drawProgressArc; onDraw calls it first, so the arc always
     * matches the latest layout.
     */
    public final void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateSize();
        drawProgressArc(canvas);
        if (showText) {
            drawCenterText(canvas);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setProgress(int value) {
        // The animation starts from the current sweep, so a call made mid-animation continues from
        // wherever the arc is now. Earlier animators are not cancelled, so overlapping calls each
        // keep writing progress until they finish.
        ValueAnimator anim = ValueAnimator.ofFloat(progress, valueToAngle(value));
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(animationDuration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the interpolated angle and requests a redraw, which is what
                // makes onDraw show the motion.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.start();
    }

    public void setProgressColor(int progressColor) {
        // Setters only store the value and request a redraw; the new value takes effect on the
        // next onDraw.
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }
}
