package android.support.v4.media

/** The mapper base that writes mapInternal and is called with map, under the name some callers import. */
typealias ApiToDataMapper<INPUT, OUTPUT> = domainmapper.DomainMapper<INPUT, OUTPUT>
