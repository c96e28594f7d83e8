/*
 * Immutable display data for one live motion source and its room assignment.
 */
package app.ui.motion

data class LiveMotionSourceUiModel(
    val sourceId: String,
    val sourceName: String,
    val intensity: Float,
    val iconResourceId: Int,
    val lastSeenTimestamp: Long,
    val roomAssignment: RoomAssignment,
)
