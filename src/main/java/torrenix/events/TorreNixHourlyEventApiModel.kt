/*
 * Holds one hourly event record that kotlinx.serialization decodes: a device MAC, the event type
 * and count, the domain or IP involved, and optional category, location, protection and approval
 * details. Any optional field that the input leaves out takes its declared default.
 */
package torrenix.events

import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventsProtectionTypeApiModel
import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTypeApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.torrenix.data.remote.model.TorreNixHourlyEventApiModel")
internal data class TorreNixHourlyEventApiModel(
    @Contextual val reportedAt: LocalDateTime,
    @Contextual val localStartTime: LocalDateTime,
    @SerialName("mac") val macAddress: String,
    val categoryId: Int? = null,
    @SerialName("fqdn") val hostName: String? = null,
    val url: String? = null,
    val eventType: TorreNixEventsTypeApiModel,
    val queryType: TorreNixEventQueryTypeApiModel = TorreNixEventQueryTypeApiModel.DNS,
    val eventCount: Int,
    @SerialName("tldOrIp") val topLevelDomainOrIpAddress: String,
    val city: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val protectionType: TorreNixEventsProtectionTypeApiModel? = null,
    val approvalRequest: String? = null
)
