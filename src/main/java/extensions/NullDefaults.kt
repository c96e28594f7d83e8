package extensions

/** The value, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0 when there is none. */
fun Long?.orZero(): Long = this ?: 0L

/** The value, or 0 when there is none. */
fun Double?.orZero(): Double = this ?: 0.0

/** The value, or 0 when there is none. */
fun Float?.orZero(): Float = this ?: 0f

/** The value, or false when there is none. */
fun Boolean?.orFalse(): Boolean = this ?: false
