package com.galdenix.common.data.model

/**
 * As a data class, two states are equal only when type and timestamp both match.
 */
data class MeldaRoState(val motionType: MotionType, val timestamp: Long)
