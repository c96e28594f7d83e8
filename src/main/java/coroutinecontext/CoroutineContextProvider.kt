package coroutinecontext

/** The app's coroutine contexts, under the name the partner's settings import. */
typealias CoroutineContextProvider = coroutine.CoroutineContextProvider
