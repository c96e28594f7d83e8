package icons

/** The sizes device icons are drawn in; [suffix] ends the drawable names of that size. */
enum class IconSize(val suffix: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");

    /** The part of a drawable's name that marks this size. */
    fun namePart(): String = "_$suffix"
}
