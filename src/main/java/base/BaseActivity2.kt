package base

import androidx.appcompat.widget.Toolbar
import com.zenlafen.plume.iguana.R

/**
 * The base of the pod locating screen, an app activity (its layout from [getLayoutId], its fields
 * filled by the app's component) whose screen calls [initBaseViews] for the base's views (the
 * layout's toolbar as the action bar) and then [initViews] for its own.
 */
abstract class BaseActivity2 : mj0.BaseActivity() {

    /** Makes the layout's toolbar, when it has one, the screen's action bar. */
    fun initBaseViews() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    /** The screen's own views; nothing by default. */
    open fun initViews() {}
}
