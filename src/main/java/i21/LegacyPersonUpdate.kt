package i21

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The older form of a person update: name and image only. */
@Serializable
data class LegacyPersonUpdate(
    @SerialName("id") val personId: String,
    val nickname: String,
    val imageId: String,
)
