package html

/** Wraps an HTML text in a font tag of [color] (an ARGB int; the alpha is dropped). */
fun colorizeHtml(text: CharSequence?, color: Int): String =
    "<font color=\"#%06X\">%s</font>".format(color and 0xFFFFFF, text)
