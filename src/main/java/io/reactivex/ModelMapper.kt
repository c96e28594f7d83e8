package io.reactivex

/** The mapper base that writes mapInternal and is called with map, under the name some callers import. */
typealias ModelMapper<INPUT, OUTPUT> = domainmapper.DomainMapper<INPUT, OUTPUT>
