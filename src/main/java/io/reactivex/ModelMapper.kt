package io.reactivex

/** The same domain mapper base under the name some mappers import. */
typealias ModelMapper<INPUT, OUTPUT> = domainmapper.DomainMapper<INPUT, OUTPUT>
