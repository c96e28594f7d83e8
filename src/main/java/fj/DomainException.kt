package fj

/** The one domain exception type, under the package name some view models import. */
typealias DomainException = com.galdenix.common.domain.base.model.exception.DomainException
