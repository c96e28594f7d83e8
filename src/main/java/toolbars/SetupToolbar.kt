package toolbars

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** Gives the screen's own [toolbar] the title [titleRes] and a back icon that runs [backAction]. */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    @StringRes titleRes: Int,
    @DrawableRes backIconRes: Int,
    backAction: () -> Unit
) {
    toolbar.setTitle(titleRes)
    toolbar.setNavigationIcon(backIconRes)
    toolbar.setNavigationOnClickListener { backAction() }
}
