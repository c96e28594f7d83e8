/*
 * Wraps any throwable in an unauthorized-access exception and keeps it as the cause.
 */
package com.galdenix.common.data.exception.model

data class UnauthorizedAccessException(val throwable: Throwable) : Exception(throwable)
