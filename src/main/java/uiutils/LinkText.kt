package uiutils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import views.setClickableLink as setLink

/** [views.setClickableLink] under the package name the screen imports. */
fun TextView.setClickableLink(@StringRes linkText: Int, @ColorRes linkColor: Int, action: () -> Unit) =
    setLink(linkText, linkColor, action)
