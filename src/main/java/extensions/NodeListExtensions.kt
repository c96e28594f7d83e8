package extensions

import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zenlafen.plume.presentation.main.MainViewModel

/** The screen helpers it calls. */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

fun Fragment.navigateUp() = findNavController().navigateUp()

/** The main screen's view model, which the activity holds. */
fun Fragment.obtainMainViewModel(): MainViewModel = ti0.FragmentNavigator.mainViewModel(this)

/** A tap on this view opens the menu [menuRes]; its items go to [listener]. */
fun View.setOptionsMenu(@MenuRes menuRes: Int, listener: (MenuItem) -> Boolean) {
    setOnClickListener {
        PopupMenu(context, this, Gravity.END).apply {
            menuInflater.inflate(menuRes, menu)
            setOnMenuItemClickListener { listener(it) }
        }.show()
    }
}

/** Gives the screen's [toolbar] its navigation icon and click, and the menu [menuRes] with its listener. */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    @DrawableRes navigationIconRes: Int,
    onNavigationClick: () -> Unit,
    @MenuRes menuRes: Int,
    menuListener: (MenuItem) -> Boolean
) {
    toolbar.setNavigationIcon(navigationIconRes)
    toolbar.setNavigationOnClickListener { onNavigationClick() }
    toolbar.menu.clear()
    toolbar.inflateMenu(menuRes)
    toolbar.setOnMenuItemClickListener { menuListener(it) }
}

/** Offers [text] to the apps that share text. */
fun Fragment.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null))
}
