/*
 * Converts a domain SecurityEventType into the API enum, in the opposite direction to
 * SecurityEventTypeApiToDataMapper. Most values map to the API constant of the same name. The two
 * IP-blocked types both become SECURE_AND_PROTECT, and UNKNOWN becomes null, which is why the
 * return type is nullable. Because the when has no else, a new domain value must get a branch
 * before this compiles.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

class SecurityEventTypeDataToApiMapper {
    fun map(
        input: SecurityEventType
    ): SecurityEventApiModel.SecurityEventTypeApi? = when (input) {
        SecurityEventType.WORK_APPROPRIATE -> SecurityEventApiModel.SecurityEventTypeApi.WORK_APPROPRIATE
        SecurityEventType.AD_BLOCKING -> SecurityEventApiModel.SecurityEventTypeApi.AD_BLOCKING
        SecurityEventType.ADULT -> SecurityEventApiModel.SecurityEventTypeApi.ADULT
        SecurityEventType.ADOLESCENT -> SecurityEventApiModel.SecurityEventTypeApi.ADOLESCENT
        SecurityEventType.KIDS_AND_TEENAGERS -> SecurityEventApiModel.SecurityEventTypeApi.KIDS_AND_TEENAGERS
        SecurityEventType.TEENAGERS -> SecurityEventApiModel.SecurityEventTypeApi.TEENAGERS
        SecurityEventType.KIDS -> SecurityEventApiModel.SecurityEventTypeApi.KIDS
        SecurityEventType.SECURE_AND_PROTECT -> SecurityEventApiModel.SecurityEventTypeApi.SECURE_AND_PROTECT
        SecurityEventType.IOT_PROTECT_BLACKLISTED_ROLLBACK -> SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ROLLBACK
        SecurityEventType.IOT_PROTECT_WHITELISTED_ANOMALY -> SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_WHITELISTED_ANOMALY
        SecurityEventType.IOT_PROTECT_BLACKLISTED_ANOMALY -> SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ANOMALY
        SecurityEventType.ANOMALY_ROLLEDBACK -> SecurityEventApiModel.SecurityEventTypeApi.ANOMALY_ROLLEDBACK
        SecurityEventType.ANOMALY -> SecurityEventApiModel.SecurityEventTypeApi.ANOMALY
        // Both IP-blocked types are sent as SECURE_AND_PROTECT, even though the API enum has its
        // own INBOUND_IP_BLOCKED and OUTBOUND_IP_BLOCKED. For example, OUTBOUND_IP_BLOCKED maps to
        // SECURE_AND_PROTECT, and that maps back to SECURE_AND_PROTECT.
        SecurityEventType.INBOUND_IP_BLOCKED,
        SecurityEventType.OUTBOUND_IP_BLOCKED -> SecurityEventApiModel.SecurityEventTypeApi.SECURE_AND_PROTECT

        // Callers must handle a null result. Passing it to the other mapper gives back UNKNOWN.
        SecurityEventType.UNKNOWN -> null
    }
}
