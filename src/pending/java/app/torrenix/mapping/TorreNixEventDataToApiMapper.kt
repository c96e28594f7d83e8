/*
 * Converts outgoing security event data into the API event model. The id is copied, the host
 * address type goes through the host address mapper, and the event type is chosen by a when that
 * is written out in this method. The details text becomes the description. The class keeps no
 * state besides its injected mappers.
 */
package app.torrenix.mapping

import analytics.mapping.HostAddressTypeDataToApiMapper
import com.galdenix.torrenix.data.datasource.remote.model.TorreNixEventApiModel
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel.SecurityEventTypeApi
import eventdata.SecurityEventData
import eventdata.SecurityEventTypeData
import io.reactivex.DataToApiMapper

/**
 * Maps [SecurityEventData] to [TorreNixEventApiModel]
 */
internal class TorreNixEventDataToApiMapper(
    private val hostAddressTypeDomainToDataMapper: HostAddressTypeDataToApiMapper,
    private val securityEventTypeDataToApiMapper: SecurityEventTypeDataToApiMapper
) : DataToApiMapper<SecurityEventData, TorreNixEventApiModel>() {
    override fun mapInternal(input: SecurityEventData): TorreNixEventApiModel {
        // The description is set only when details is non-empty, so an empty details string is
        // sent as a null description and any other text is sent unchanged.
        return TorreNixEventApiModel(
            id = input.id,
            hostAddressType = input.hostAddressType.let { hostAddressTypeDomainToDataMapper.map(it) },
            eventType = when (input.eventType) {
                // This when has no else branch, so every SecurityEventTypeData value needs its own
                // branch, and a newly added value must be mapped here.
                SecurityEventTypeData.WorkAppropriate -> SecurityEventTypeApi.WORK_APPROPRIATE
                SecurityEventTypeData.AdBlocking -> SecurityEventTypeApi.AD_BLOCKING
                SecurityEventTypeData.Adult -> SecurityEventTypeApi.ADULT
                SecurityEventTypeData.Adolescent -> SecurityEventTypeApi.ADOLESCENT
                SecurityEventTypeData.KidsAndTeenagers -> SecurityEventTypeApi.KIDS_AND_TEENAGERS
                SecurityEventTypeData.Teenagers -> SecurityEventTypeApi.TEENAGERS
                SecurityEventTypeData.Kids -> SecurityEventTypeApi.KIDS
                SecurityEventTypeData.SecureAndProtect -> SecurityEventTypeApi.SECURE_AND_PROTECT
                SecurityEventTypeData.IotProtect -> SecurityEventTypeApi.IOT_PROTECT
                SecurityEventTypeData.IotProtectBlacklistedRollback ->
                    SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ROLLBACK
                SecurityEventTypeData.IotProtectWhitelistedAnomaly ->
                    SecurityEventTypeApi.IOT_PROTECT_WHITELISTED_ANOMALY
                SecurityEventTypeData.IotProtectBlacklistedAnomaly ->
                    SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ANOMALY
                // AnomalyRolledBack maps to ANOMALY_ROLLEDBACK, and Anomaly maps to the separate
                // ANOMALY value.
                SecurityEventTypeData.AnomalyRolledBack -> SecurityEventTypeApi.ANOMALY_ROLLEDBACK
                SecurityEventTypeData.Anomaly -> SecurityEventTypeApi.ANOMALY
                // The variant and the alias send the same API type as SecureAndProtect, so the API
                // cannot tell the three apart.
                SecurityEventTypeData.SecureAndProtectVariant,
                SecurityEventTypeData.SecureAndProtectAlias -> SecurityEventTypeApi.SECURE_AND_PROTECT
                // NoApiType has no API counterpart and is sent as a null event type.
                SecurityEventTypeData.NoApiType -> null
            },
            description = input.details.takeIf { it.isNotEmpty() }
        )
    }
}
