package com.galdenix.common.timer

/** How often a countdown reports the time left, in milliseconds. */
enum class TickInterval(val millis: Long) {
    TICK_FREQUENCY_LOW(1_000L),
    TICK_FREQUENCY_HIGH(50L)
}
