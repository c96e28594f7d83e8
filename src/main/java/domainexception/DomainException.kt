package domainexception

/** The one domain exception type, under the package name some callers import. */
typealias DomainException = com.galdenix.common.domain.base.model.exception.DomainException
