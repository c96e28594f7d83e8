/*
 * Describes where detected motion came from: a node, a device or an unknown source, each carrying
 * a motion intensity.
 */
package com.galdenix.wifi.domain.meldaro.model

import com.galdenix.wifi.domain.device.model.RoomAssignment

/**
 * Each subtype overrides motionIntensity, so callers can read it from the base type without
 * checking the subtype.
 */
sealed class MeldaRoSourceDomainModel(open val motionIntensity: Float) {
    data class Node(
        val id: String,
        val name: String,
        override val motionIntensity: Float
    ) : MeldaRoSourceDomainModel(motionIntensity)

    data class Device(
        val macAddress: String,
        val name: String,
        val iconResourceName: String,
        val roomAssignment: RoomAssignment,
        override val motionIntensity: Float
    ) : MeldaRoSourceDomainModel(motionIntensity)

    /**
     * Unknown keeps only an id, with no name or room.
     */
    data class Unknown(
        val id: String,
        override val motionIntensity: Float
    ) : MeldaRoSourceDomainModel(motionIntensity)
}
