package rewards;

import android.animation.ValueAnimator;

/**
 * The scratch card's celebration animation listener: the animation plays once; when it has run to its
 * end it is left on its last frame.
 */
public final class LottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation.getAnimatedFraction() >= 1f && animation.getRepeatCount() != 0) {
            animation.setRepeatCount(0);
        }
    }
}
