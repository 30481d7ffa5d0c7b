package wrappers

import animation.LottieAnimatorListener

/** Hands the end of the top-up result's animation to its callback. */
class AnimatorListener(callback: () -> Unit) : LottieAnimatorListener(callback)
