package wpamapper

/** The WPA mode's domain-to-presentation mapper, under the package name some callers import. */
typealias WpaModeDomainToPresentationMapper = wifisecuritymapper.WpaModeDomainToPresentationMapper
