package activityutils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import util.ContextUtils

/**
 * Gives a screen's own [toolbar] the back icon [iconRes] tinted with [colorRes], going back on a
 * tap, when [showBack]; else no navigation icon.
 */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar, showBack: Boolean, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
    if (!showBack) {
        toolbar.navigationIcon = null
        return
    }
    ContextUtils.setupToolbarNavigationIcon(this, toolbar, iconRes, colorRes)
    toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
}
