/*
 * Serializable model holding a single string id, stored in the JSON field "id".
 */
package app.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.device.ScheduleIdApiModel")
data class ScheduleIdApiModel(
    @SerialName("id")
    val id: String
)
