/*
 * Immutable value describing one live motion source: its identity, intensity, icon, last-seen time
 * and room.
 */
package com.galdenix.common.data.meldaro.model

import com.galdenix.wifi.domain.device.model.RoomAssignment

/**
 * Data class equality and copy cover all seven fields.
 */
data class LiveMotionSourceDataModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val iconName: String,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomAssignment
)
