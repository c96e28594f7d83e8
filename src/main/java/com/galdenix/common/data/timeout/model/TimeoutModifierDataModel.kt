/*
 * Steps a timeout in minutes up or down by one minute at or below 10 and by ten minutes above 10.
 */
package com.galdenix.common.data.timeout.model

private const val TIMEOUT_INTERVAL_THRESHOLD = 10
private const val TIMEOUT_MINIMUM_VALUE = 1
private const val TIMEOUT_SMALL_MODIFIER_MINUTE = 1
private const val TIMEOUT_LARGE_MODIFIER_MINUTES = 10

sealed class TimeoutModifierDataModel {

    abstract fun apply(value: Int): Int

    object Increment : TimeoutModifierDataModel() {
        /**
         * At exactly 10 the small step still applies, so 10 becomes 11 and the next step takes 11
         * to 21.
         */
        override fun apply(value: Int): Int =
            if (value <= TIMEOUT_INTERVAL_THRESHOLD) {
                value + TIMEOUT_SMALL_MODIFIER_MINUTE
            } else {
                value + TIMEOUT_LARGE_MODIFIER_MINUTES
            }
    }

    object Decrement : TimeoutModifierDataModel() {
        /**
         * Small steps stop at 1, so 1 stays 1. Large steps stop at 10, so 15 becomes 10 rather
         * than 5.
         */
        override fun apply(value: Int): Int =
            if (value <= TIMEOUT_INTERVAL_THRESHOLD) {
                (value - TIMEOUT_SMALL_MODIFIER_MINUTE).coerceAtLeast(TIMEOUT_MINIMUM_VALUE)
            } else {
                (value - TIMEOUT_LARGE_MODIFIER_MINUTES).coerceAtLeast(TIMEOUT_INTERVAL_THRESHOLD)
            }
    }
}
