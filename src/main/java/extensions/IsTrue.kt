package extensions

/** True only for a value that is true; null counts as false. */
fun isTrue(value: Boolean?): Boolean = value == true
