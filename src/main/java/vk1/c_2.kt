package vk1

import java.time.Instant

/** A point in time, read in milliseconds since the epoch. */
class c_2(private val instant: Instant) {
    val timeMillis: Long
        get() = instant.toEpochMilli()
}
