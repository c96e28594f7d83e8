package com.galdenix.common.domain.mapper

/**
 * Thrown by a domain mapper when the value it was given could not be mapped; the original
 * failure is the cause.
 */
class DomainMapperException(message: String, cause: Throwable) : Exception(message, cause)
