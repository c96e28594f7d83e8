package vs0

/** The coroutine scope type, under the package name some callers import. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
