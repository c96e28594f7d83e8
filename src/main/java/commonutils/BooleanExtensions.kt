package commonutils

/** A missing value counts as false. */
fun Boolean?.toSafeBoolean(): Boolean = this ?: false
