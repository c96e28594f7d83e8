package et0

/** A date and time as the cloud sends it (no zone; the cloud's times are in UTC). */
typealias k_2 = kotlinx.datetime.LocalDateTime
