package coroutines

/** The one coroutine context provider, under the package name some callers import. */
typealias CoroutineContextProvider = coroutine.CoroutineContextProvider
