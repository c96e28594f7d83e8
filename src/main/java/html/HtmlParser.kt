package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns simple HTML (font colours, bold, links) into styled text, with the given HtmlCompat flags. */
object HtmlParser {
    fun parse(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)
}
