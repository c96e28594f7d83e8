package util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.annotation.ColorInt
import html.colorizeHtml

/** Texts built for text views: a whole text linked to a web page, an HTML text in a colour. */
object TextFormatter {
    fun withLink(text: String, url: String, context: Context): CharSequence =
        SpannableString(text).apply { setSpan(URLSpan(url), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun colored(html: String, @ColorInt color: Int): String = colorizeHtml(html, color)
}
