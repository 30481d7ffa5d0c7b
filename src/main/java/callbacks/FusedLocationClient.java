/*
 * Passes an animator's end or a view's click to one stored callback, picked by the callback's
 * runtime type. The other animator events do nothing.
 */
package callbacks;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands an event on to the wrapped callback: the end of an animation (the receipt's tick), or a click.
 */
public final class FusedLocationClient implements Animator.AnimatorListener, View.OnClickListener {
    public final Object callback;

    public FusedLocationClient(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A callback that is not a no-argument function is ignored when the animation ends, so a
        // click-only callback can share this listener.
        if (callback instanceof Function0) {
            ((Function0<?>) callback).invoke();
        }
    }

    @Override
    public void onClick(View view) {
        // A View.OnClickListener is tried before a one-argument function, and any other callback
        // type makes the click do nothing.
        if (callback instanceof View.OnClickListener) {
            ((View.OnClickListener) callback).onClick(view);
        } else if (callback instanceof Function1) {
            ((Function1<Object, ?>) callback).invoke(view);
        }
    }

    /**
     * Start, cancel and repeat are required by Animator.AnimatorListener but have no work to do.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
