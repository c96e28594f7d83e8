package datetime

/** A point in time, under the package name some callers import. */
typealias Instant = kotlinx.datetime.Instant
