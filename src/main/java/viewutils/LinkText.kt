package viewutils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import views.setClickableLink

/** [setClickableLink] under the name the password screen calls it by. */
fun TextView.addLink(@StringRes linkText: Int, @ColorRes linkColor: Int, action: () -> Unit) =
    setClickableLink(linkText, linkColor, action)
