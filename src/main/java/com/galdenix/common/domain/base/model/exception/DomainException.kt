package com.galdenix.common.domain.base.model.exception

/**
 * A failure as the domain layer reports it to view models; [throwable] is what caused it, when
 * something did.
 */
abstract class DomainException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    constructor(throwable: Throwable) : this(throwable.message, throwable)

    open val throwable: Throwable?
        get() = cause
}
