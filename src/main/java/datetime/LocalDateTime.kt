package datetime

/** A date and time of day on a wall clock, under the package name some callers import. */
typealias LocalDateTime = kotlinx.datetime.LocalDateTime
