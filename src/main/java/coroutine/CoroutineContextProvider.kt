package coroutine

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Hands out the coroutine contexts that use cases and view models run on, so that a test can
 * swap them for its own.
 */
open class CoroutineContextProvider {

    /** The Android main thread, for work that touches the UI. */
    open val main: CoroutineContext
        get() = Dispatchers.Main

    /** The pool for blocking input and output (network, storage). */
    open val io: CoroutineContext
        get() = Dispatchers.IO

    /** The context that background work (use cases) runs on. */
    open fun context(): CoroutineContext = io
}
