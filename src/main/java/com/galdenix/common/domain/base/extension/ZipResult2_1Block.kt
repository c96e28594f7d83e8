/*
 * Calls the given suspending block once and returns its result unchanged.
 */
package com.galdenix.common.domain.base.extension

internal suspend fun <R> zipResult2_1Block(
    block: suspend () -> R,
): R = block()
