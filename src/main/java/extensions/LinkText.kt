package extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import views.setClickableLink

/** [setClickableLink] under the name their screens call it by. */
fun TextView.setLinkText(@StringRes linkText: Int, @ColorRes linkColor: Int, action: () -> Unit) =
    setClickableLink(linkText, linkColor, action)
