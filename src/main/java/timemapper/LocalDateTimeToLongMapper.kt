package timemapper

/** The one cloud time mapper, under the package name some callers import. */
typealias LocalDateTimeToLongMapper = datetime.LocalDateTimeToLongMapper
