package torrenix.events

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vk1.g_2

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixDailyEventContainerApiModel")
data class TorreNixDailyEventContainerApiModel(
    @Contextual val localStartDate: g_2,
    val events: Collection<TorreNixDailyEventApiModel>
)
