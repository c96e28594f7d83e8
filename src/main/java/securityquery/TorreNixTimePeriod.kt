package securityquery

/** The period the security events are asked for. */
enum class TorreNixTimePeriod {
    LastTwentyFourHours,
    LastSevenDays,
    LastThirtyDays
}
