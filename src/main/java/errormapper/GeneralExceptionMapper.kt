package errormapper

/** Part F/G (WPA3 screens): the general exception mapper, under the name their view models import. */
typealias GeneralExceptionMapper = exception.DomainToPresentationExceptionMapper
