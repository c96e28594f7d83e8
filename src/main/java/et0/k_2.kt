package et0

/** A cloud timestamp: a date and time (UTC), as the cloud's JSON sends it. */
typealias k_2 = kotlinx.datetime.LocalDateTime
