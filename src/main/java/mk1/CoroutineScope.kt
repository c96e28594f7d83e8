package mk1

/** The coroutine scope, under the package name some callers import. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
