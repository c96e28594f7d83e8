/*
 * Wraps a collection of hourly events with one local start time under a fixed serial name, and its
 * LocalDateTime also needs a contextual serializer.
 */
package torrenix.events

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixHourlyEventContainerApiModel")
internal data class TorreNixHourlyEventContainerApiModel(
    @Contextual val localStartTime: LocalDateTime,
    val events: Collection<TorreNixHourlyEventApiModel>
)
