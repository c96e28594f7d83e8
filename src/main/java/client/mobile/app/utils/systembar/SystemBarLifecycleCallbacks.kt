package client.mobile.app.utils.systembar

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Asks for the system bar insets again each time a screen's view is made, so that a new screen
 * in a window that fits the system bars is laid out around them too.
 */
class SystemBarLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        ViewCompat.requestApplyInsets(v)
    }
}
