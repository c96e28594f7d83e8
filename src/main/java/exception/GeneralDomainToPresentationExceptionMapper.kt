package exception

/** The general domain-to-presentation exception mapper, under the name some callers use. */
typealias GeneralDomainToPresentationExceptionMapper = DomainToPresentationExceptionMapper
