package l8

import animation.LottieAnimatorListener

/** Hands the end of the repayment result's animation to its callback. */
class AnimationEndListener(callback: () -> Unit) : LottieAnimatorListener(callback)
