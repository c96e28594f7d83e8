package listeners

import android.transition.Transition

/** A transition listener whose callbacks do nothing until a screen overrides them. */
abstract class ExpansionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit
    override fun onTransitionEnd(transition: Transition) = Unit
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}
