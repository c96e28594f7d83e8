package sj

/** The general domain-to-presentation exception mapper, under the package name some callers import. */
typealias GeneralDomainToPresentationExceptionMapper = exception.DomainToPresentationExceptionMapper
