package exceptionmapping

/** The one domain-to-presentation exception mapper, under the package name some callers import. */
typealias DomainToPresentationExceptionMapper = exception.DomainToPresentationExceptionMapper
