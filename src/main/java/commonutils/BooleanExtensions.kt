package commonutils

import extensions.orFalse

/** A missing value counts as false. */
fun Boolean?.toSafeBoolean(): Boolean = orFalse()
