/*
 * Calls the suspending block with the given item and returns its result.
 */
package com.galdenix.common.domain.base.extension

internal suspend fun <T, R> asParallelBlock(
    block: suspend (T) -> R,
    item: T,
): R = block(item)
