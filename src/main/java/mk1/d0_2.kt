package mk1

/** The coroutine scope that view models hand to their use case executor. */
typealias d0_2 = kotlinx.coroutines.CoroutineScope
