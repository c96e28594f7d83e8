package torrenix.events

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventsProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTypeApiModel
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys mac, fqdn and tldOrIp map to renamed properties. Keys with defaults may be absent, and
 * a missing queryType decodes as DNS. Both Instant dates need a contextual serializer registered in
 * the format's module, or encoding fails.
 */
@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixDailyEventApiModel")
data class TorreNixDailyEventApiModel(
    @Contextual val reportedAt: Instant,
    @Contextual val localStartDate: Instant,
    @SerialName("mac") val macAddress: String,
    val categoryId: Int? = null,
    @SerialName("fqdn") val hostName: String? = null,
    val url: String? = null,
    val eventType: TorreNixEventsTypeApiModel,
    val queryType: TorreNixEventQueryTypeApiModel = TorreNixEventQueryTypeApiModel.DNS,
    val eventCount: Int,
    @SerialName("tldOrIp") val topLevelDomain: String,
    val city: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val protectionType: TorreNixEventsProtectionTypeApiModel? = null,
    val approvalRequest: String? = null
)
