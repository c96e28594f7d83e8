package qk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Tells the host each time a screen comes to the front, so it can check the membership banner again. */
class BackStackListener(private val callback: Callback) : FragmentManager.FragmentLifecycleCallbacks() {

    interface Callback {
        fun onMembershipDismissed()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        callback.onMembershipDismissed()
    }
}
