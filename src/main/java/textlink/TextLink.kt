package textlink

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Makes the first [linkText] within the shown text tappable, drawn in [linkColor]; a tap runs
 * [action]. Text without [linkText] stays as it is.
 */
fun TextView.linkify(linkText: String, @ColorRes linkColor: Int, action: () -> Unit) {
    val shown = text.toString()
    val start = shown.indexOf(linkText)
    if (start < 0 || linkText.isEmpty()) return
    val color = ContextCompat.getColor(context, linkColor)
    text = SpannableString(shown).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            override fun updateDrawState(paint: TextPaint) {
                paint.color = color
                paint.isUnderlineText = false
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
}
