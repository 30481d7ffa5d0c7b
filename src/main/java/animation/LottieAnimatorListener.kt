package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hands the end of a result screen's animation to its callback. */
open class LottieAnimatorListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }
}
