package exception

/** A use case's failure, under the package name some view models import. */
typealias DomainException = com.galdenix.common.domain.base.model.exception.DomainException
