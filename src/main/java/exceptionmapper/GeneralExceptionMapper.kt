package exceptionmapper

/** The general domain-to-presentation exception mapper, under the name the device list imports. */
typealias GeneralExceptionMapper = exception.DomainToPresentationExceptionMapper
