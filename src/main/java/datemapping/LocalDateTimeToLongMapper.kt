package datemapping

/** The one date-time to epoch mapper, under the package some callers import. */
typealias LocalDateTimeToLongMapper = datetime.LocalDateTimeToLongMapper
