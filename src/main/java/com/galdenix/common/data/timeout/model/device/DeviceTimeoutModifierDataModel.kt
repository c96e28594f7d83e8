/*
 * Maps a timeout in seconds to its next larger or smaller value; both objects are stateless and
 * share one abstract apply.
 */
package com.galdenix.common.data.timeout.model.device

import kotlin.math.max

private const val DEVICE_TIMEOUT_SMALL_MODIFIER_IN_SECONDS = 60

private const val DEVICE_TIMEOUT_LARGE_MODIFIER_IN_SECONDS = 600

private const val DEVICE_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS = 600

private const val DEVICE_TIMEOUT_MINIMUM_VALUE_IN_SECONDS = 60

// Timeouts change in small steps below the threshold and in large steps above it.
sealed class DeviceTimeoutModifierDataModel {
    object Increment : DeviceTimeoutModifierDataModel() {
        /**
         * Below 600 this adds 60, otherwise 600: 540 goes to 600, and 600 goes to 1200.
         */
        override fun apply(seconds: Int): Int =
            seconds + if (seconds < DEVICE_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS) DEVICE_TIMEOUT_SMALL_MODIFIER_IN_SECONDS else DEVICE_TIMEOUT_LARGE_MODIFIER_IN_SECONDS
    }

    object Decrement : DeviceTimeoutModifierDataModel() {
        /**
         * The <= lets Decrement undo Increment: 1200 goes to 600, and 600 goes to 540.
         */
        override fun apply(seconds: Int): Int = if (seconds <= DEVICE_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS) {
            // Never goes under 60, so 60 stays 60.
            max(seconds - DEVICE_TIMEOUT_SMALL_MODIFIER_IN_SECONDS, DEVICE_TIMEOUT_MINIMUM_VALUE_IN_SECONDS)
        } else {
            // Floors at 600, so 900 becomes 600, not 300.
            max(seconds - DEVICE_TIMEOUT_LARGE_MODIFIER_IN_SECONDS, DEVICE_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS)
        }
    }

    abstract fun apply(seconds: Int): Int
}
