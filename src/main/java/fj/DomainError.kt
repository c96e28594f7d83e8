package fj

/** The domain failure type, under the name the debug view model imports. */
typealias DomainError = com.galdenix.common.domain.base.model.exception.DomainException
