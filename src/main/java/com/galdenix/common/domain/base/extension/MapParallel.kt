package com.galdenix.common.domain.base.extension

import gn.CoroutineContextProvider

/** Maps each item at once, in parallel, keeping the items' order (as [asParallel]). */
suspend fun <T, R> CoroutineContextProvider.mapParallel(
    items: Collection<T>,
    transform: suspend (T) -> R
): List<R> = asParallel(items, transform)
