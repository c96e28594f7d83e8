package extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import views.setClickableLink

/** Part F (WPA3 single guest Wi-Fi): adds [linkText] after the text, in [color], tappable to run [action]. */
fun TextView.setLinkText(@StringRes linkText: Int, @ColorRes color: Int, action: () -> Unit) {
    text = "$text ${context.getString(linkText)}"
    setClickableLink(clickableText = linkText, clickableTextColor = color, action = action)
}
