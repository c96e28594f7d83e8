package vs0

/** The coroutine scope that view models hand to their use case executor, under the name some callers import. */
typealias n0_2 = kotlinx.coroutines.CoroutineScope
