package motionevents

import java.util.Date

/** One motion event of the live list: where it was seen and when. */
data class MotionEventUiModel(
    val title: String,
    val time: Date?,
)
