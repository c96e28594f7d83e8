package navigation

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fragments.requireAppCompatActivity

/** What a screen asks of its host activity's navigation. */
class Navigator(private val fragment: Fragment) {

    /** Makes [toolbar] the host's app bar. */
    fun setupToolbar(toolbar: Toolbar) {
        fragment.requireAppCompatActivity().setSupportActionBar(toolbar)
    }
}

fun Fragment.navigator() = Navigator(this)
