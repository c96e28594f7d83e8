/*
 * Wraps a throwable, exposing it as a property and passing it as the exception's cause.
 */
package com.galdenix.common.data.torrenix.model.exception

data class TorreNixDataException(
    val throwable: Throwable
) : Exception(throwable)
