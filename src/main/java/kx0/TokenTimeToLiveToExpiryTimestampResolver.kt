package kx0

import clock.CurrentTimeProvider

/** Turns a token's time to live into the time it expires, on [currentTimeProvider]'s clock. */
class TokenTimeToLiveToExpiryTimestampResolver(
    val currentTimeProvider: CurrentTimeProvider = CurrentTimeProvider()
)
