package views

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Makes the part of the text view's text that reads [clickableText] a link in [clickableTextColor]
 * that runs [action] when tapped. Text without that part stays as it is.
 */
fun TextView.setClickableLink(
    @StringRes clickableText: Int,
    @ColorRes clickableTextColor: Int,
    action: () -> Unit
) {
    val linkText = context.getString(clickableText)
    val fullText = text.toString()
    val start = fullText.indexOf(linkText)
    if (linkText.isEmpty() || start < 0) return
    val linkColor = ContextCompat.getColor(context, clickableTextColor)
    text = SpannableString(fullText).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(paint: TextPaint) {
                paint.color = linkColor
                paint.isUnderlineText = false
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
}
