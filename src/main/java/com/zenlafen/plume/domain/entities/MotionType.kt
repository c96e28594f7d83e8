/*
 * Enumerates five motion states and classifies each one by two independent flags: whether there is
 * motion and whether the home is away.
 */
package com.zenlafen.plume.domain.entities

enum class MotionType {
    HOME_NO_MOTION,
    HOME_MOTION,
    AWAY,
    ALARM,
    OFF;

    fun hasMotion(): Boolean {
        // Each when lists every constant with no else branch, so a new constant will not compile
        // until both methods classify it.
        return when (this) {
            HOME_NO_MOTION, AWAY, OFF -> false
            HOME_MOTION, ALARM -> true
        }
    }

    fun isAway(): Boolean {
        return when (this) {
            HOME_NO_MOTION, HOME_MOTION, OFF -> false
            // ALARM counts as both motion and away. OFF counts as neither.
            AWAY, ALARM -> true
        }
    }
}
