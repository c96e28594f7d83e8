package al

/**
 * A text shape: each '#' takes one character of the text, any other character of the shape is put
 * in between as it stands ("##-###" makes "AB123" into "AB-123").
 */
class StringTemplate(private val template: String) {

    /**
     * [text] in the shape: the shape's own characters in the text are dropped first, so a text
     * already in the shape stays as it is; a separator is put only before more text, and text
     * beyond the shape is dropped.
     */
    fun format(text: CharSequence): String {
        val separators = template.filter { it != SLOT }.toSet()
        val chars = text.filter { it !in separators && !it.isWhitespace() }
        val result = StringBuilder()
        var next = 0
        for (shape in template) {
            if (next >= chars.length) break
            if (shape == SLOT) result.append(chars[next++]) else result.append(shape)
        }
        return result.toString()
    }

    private companion object {
        const val SLOT = '#'
    }
}
