package model

import kotlinx.serialization.Serializable

/** A point of a motion graph: a value and the time it was taken. */
@Serializable
data class FloatLongPair(
    val first: Float,
    val second: Long,
)
