package domainerror

/** A use case's failure, under the name some view models import. */
typealias DomainError = com.galdenix.common.domain.base.model.exception.DomainException
