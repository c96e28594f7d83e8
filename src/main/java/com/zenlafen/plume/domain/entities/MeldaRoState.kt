/*
 * Pairs a MotionType with a timestamp, so callers can classify a state through
 * motionType.hasMotion() and isAway().
 */
package com.zenlafen.plume.domain.entities

data class MeldaRoState(val motionType: MotionType, val timestamp: Long)
