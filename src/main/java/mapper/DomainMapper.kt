package mapper

/** The same domain mapper base under the package name some callers import. */
typealias DomainMapper<INPUT, OUTPUT> = domainmapper.DomainMapper<INPUT, OUTPUT>
