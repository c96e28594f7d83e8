package securitydomain

/** The period of security events a caller asks for. */
enum class TimePeriodInput {
    LastTwentyFourHours,
    LastSevenDays,
    LastThirtyDays
}
