/*
 * Pairs one local start date with a batch of daily event records in a single serializable payload.
 */
package torrenix.events

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As with each event, localStartDate needs a contextual Instant serializer registered in the
 * format's module.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixDailyEventContainerApiModel")
data class TorreNixDailyEventContainerApiModel(
    @Contextual val localStartDate: Instant,
    val events: Collection<TorreNixDailyEventApiModel>
)
