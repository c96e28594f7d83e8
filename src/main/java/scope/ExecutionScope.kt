package scope

/** The scope a background use case runs its work in. */
typealias ExecutionScope = kotlinx.coroutines.CoroutineScope
