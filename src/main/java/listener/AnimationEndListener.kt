package listener

import android.view.animation.Animation

/** An animation listener for callers that only care about the end. */
abstract class AnimationEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
