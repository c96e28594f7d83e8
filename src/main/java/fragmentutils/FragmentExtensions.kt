package fragmentutils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The activity that hosts a screen, as the screen needs it. */
interface HostActivity {
    /** Takes the bottom navigation out of sight while a full-screen step shows. */
    fun hideBottomNavigation()
}

object FragmentExtensions {

    /** The fragment's activity as an AppCompatActivity; throws when it is none. */
    @JvmStatic
    fun requireAppCompatActivity(fragment: Fragment): AppCompatActivity =
        fragment.requireActivity() as AppCompatActivity

    /** The fragment's host; a host without bottom navigation has none to hide. */
    @JvmStatic
    fun requireHostActivity(fragment: Fragment): HostActivity =
        fragment.requireActivity() as? HostActivity ?: object : HostActivity {
            override fun hideBottomNavigation() = Unit
        }
}
