/*
 * Immutable description of one motion source: its name, current intensity, icon as resource id and
 * name, last-seen time and room assignment.
 */
package com.galdenix.wifi.domain.meldaro.model

import com.galdenix.wifi.domain.device.model.RoomAssignment

data class LiveMotionSourceDomainModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val iconName: String,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomAssignment
)
