/*
 * Adapts Animator's four-callback listener to a single end callback; start, cancel and repeat do
 * nothing.
 */
package l8;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/** Runs the callback when an animation ends (the success tick). */
public final class AnimationListener implements Animator.AnimatorListener {
    public final Function0<?> onEnd;

    public AnimationListener(Function0<?> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation
        // runs the callback too.
        onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
