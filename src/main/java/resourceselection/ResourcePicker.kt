package resourceselection

/** Picks one of two resource ids by a state. */
object ResourcePicker {
    fun pick(state: Boolean, whenTrue: Int, whenFalse: Int): Int = if (state) whenTrue else whenFalse
}
