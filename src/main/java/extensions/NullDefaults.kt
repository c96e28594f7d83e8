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

/** The value, or 0 when there is none. */
fun Int?.orDefault(): Int = this ?: 0

/** The value, or 0 when there is none. */
fun Long?.orDefault(): Long = this ?: 0L

/** The value, or 0 when there is none. */
fun Float?.orDefault(): Float = this ?: 0f

/** The value, or 0 when there is none. */
fun Double?.orDefault(): Double = this ?: 0.0

/** The value, or false when there is none. */
fun Boolean?.orDefault(): Boolean = this ?: false

/** The value, or "" when there is none. */
fun String?.orDefault(): String = this ?: ""
