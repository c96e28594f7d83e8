package uiextensions

import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

// The toolbar and the name editor's animations.

private const val ANIMATION_DURATION = 300L

/** The screen's own [toolbar]: Back calls [pressListener], and the menu [menuRid]'s clicks go to [listener]. */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    pressListener: () -> Unit,
    @MenuRes menuRid: Int,
    listener: (MenuItem) -> Boolean,
) {
    toolbar.setNavigationIcon(R.drawable.ic_icon_back)
    toolbar.setNavigationOnClickListener { pressListener() }
    toolbar.menu.clear()
    toolbar.inflateMenu(menuRid)
    toolbar.setOnMenuItemClickListener { listener(it) }
}

/** Shows the view, fading it from its current alpha to opaque. */
fun View.fadeIn() {
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
}

/** Fades the view out and then hides it. */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction { visibility = View.INVISIBLE }.start()
}

/** Slides the view down into place from above its height. */
fun View.showFromTop() {
    visibility = View.VISIBLE
    translationY = -height.toFloat()
    animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
}

/** Slides the view up into place from below its height. */
fun View.showFromBottom() {
    visibility = View.VISIBLE
    translationY = height.toFloat()
    animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
}
