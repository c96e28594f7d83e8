package domainmapper

/** The domain mapper base under the name some device mappers import. */
typealias DomainModelMapper<INPUT, OUTPUT> = DomainMapper<INPUT, OUTPUT>
