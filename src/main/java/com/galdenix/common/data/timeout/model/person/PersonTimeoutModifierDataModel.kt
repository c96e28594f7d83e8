/*
 * Adjusts a timeout in seconds: Increment and Decrement pick a step size by comparing the value
 * with a threshold, and Decrement clamps results to a floor.
 */
package com.galdenix.common.data.timeout.model.person

import kotlin.math.max

private const val PERSON_TIMEOUT_MINIMUM_VALUE_IN_SECONDS = 60
private const val PERSON_TIMEOUT_SMALL_MODIFIER_IN_SECONDS = 60
private const val PERSON_TIMEOUT_LARGE_MODIFIER_IN_SECONDS = 600
private const val PERSON_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS = 600

sealed class PersonTimeoutModifierDataModel {

    abstract fun apply(seconds: Int): Int

    object Increment : PersonTimeoutModifierDataModel() {
        override fun apply(seconds: Int): Int {
            // Below 600 the step is 60, else 600: 540 gives 600, 600 gives 1200.
            return seconds + if (seconds < PERSON_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS) {
                PERSON_TIMEOUT_SMALL_MODIFIER_IN_SECONDS
            } else {
                PERSON_TIMEOUT_LARGE_MODIFIER_IN_SECONDS
            }
        }
    }

    object Decrement : PersonTimeoutModifierDataModel() {
        override fun apply(seconds: Int): Int {
            // Up to 600 subtract 60, floored at 60; above 600 subtract 600, floored at 600, so 900
            // gives 600.
            return if (seconds <= PERSON_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS) {
                max(seconds - PERSON_TIMEOUT_SMALL_MODIFIER_IN_SECONDS, PERSON_TIMEOUT_MINIMUM_VALUE_IN_SECONDS)
            } else {
                max(seconds - PERSON_TIMEOUT_LARGE_MODIFIER_IN_SECONDS, PERSON_TIMEOUT_INTERVAL_THRESHOLD_IN_SECONDS)
            }
        }
    }
}
