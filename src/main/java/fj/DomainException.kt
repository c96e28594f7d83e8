package fj

/** The one domain failure type, under the package name some callers import. */
typealias DomainException = com.galdenix.common.domain.base.model.exception.DomainException
