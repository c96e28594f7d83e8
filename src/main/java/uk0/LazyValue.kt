package uk0

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout transition listener for screens that follow only some of its events: each event
 * is ignored unless the screen overrides its method (most override only onTransitionCompleted).
 */
abstract class LazyValue : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
