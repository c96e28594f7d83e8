package errormapper

/** The general domain-to-presentation exception mapper, under the name some view models import. */
typealias GeneralExceptionMapper = exception.DomainToPresentationExceptionMapper
