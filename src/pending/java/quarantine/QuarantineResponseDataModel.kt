/*
 * Serializable quarantine state for a host: an enabled flag, an optional time-to-live in
 * milliseconds and an optional creation Timestamp encoded through TimestampSerializer.
 */
package quarantine

import datetime.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timeserializers.TimestampSerializer

@Serializable
@SerialName("com.galdenix.common.data.quarantine.model.QuarantineResponseDataModel")
data class QuarantineResponseDataModel(
    val hostname: String,
    val timeTillLiveMilliseconds: Long?,
    @Serializable(TimestampSerializer::class)
    val createdAt: Timestamp?,
    val enableQuarantine: Boolean
)
