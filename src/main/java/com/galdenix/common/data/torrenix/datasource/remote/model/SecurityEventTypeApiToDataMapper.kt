/*
 * Converts the remote API event type into the domain SecurityEventType, mostly by mapping each
 * constant to the domain value of the same name. The when is an expression with no else, so the
 * compiler requires a branch for each API constant, and a new constant will not compile until it
 * gets one. This direction is not the exact inverse of SecurityEventTypeDataToApiMapper, which
 * changes some values on the way out.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import com.galdenix.wifi.domain.torrenix.model.event.SecurityEventType

class SecurityEventTypeApiToDataMapper {
    fun map(
        api: SecurityEventApiModel.SecurityEventTypeApi?
    ): SecurityEventType = when (api) {
        SecurityEventApiModel.SecurityEventTypeApi.WORK_APPROPRIATE -> SecurityEventType.WORK_APPROPRIATE
        SecurityEventApiModel.SecurityEventTypeApi.AD_BLOCKING -> SecurityEventType.AD_BLOCKING
        SecurityEventApiModel.SecurityEventTypeApi.ADULT -> SecurityEventType.ADULT
        SecurityEventApiModel.SecurityEventTypeApi.ADOLESCENT -> SecurityEventType.ADOLESCENT
        SecurityEventApiModel.SecurityEventTypeApi.KIDS_AND_TEENAGERS -> SecurityEventType.KIDS_AND_TEENAGERS
        SecurityEventApiModel.SecurityEventTypeApi.TEENAGERS -> SecurityEventType.TEENAGERS
        SecurityEventApiModel.SecurityEventTypeApi.KIDS -> SecurityEventType.KIDS
        SecurityEventApiModel.SecurityEventTypeApi.SECURE_AND_PROTECT -> SecurityEventType.SECURE_AND_PROTECT
        SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ROLLBACK -> SecurityEventType.IOT_PROTECT_BLACKLISTED_ROLLBACK
        SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_WHITELISTED_ANOMALY -> SecurityEventType.IOT_PROTECT_WHITELISTED_ANOMALY
        SecurityEventApiModel.SecurityEventTypeApi.IOT_PROTECT_BLACKLISTED_ANOMALY -> SecurityEventType.IOT_PROTECT_BLACKLISTED_ANOMALY
        SecurityEventApiModel.SecurityEventTypeApi.ANOMALY_ROLLEDBACK -> SecurityEventType.ANOMALY_ROLLEDBACK
        SecurityEventApiModel.SecurityEventTypeApi.ANOMALY -> SecurityEventType.ANOMALY
        // Both IP-blocked types keep their own identity here, but the reverse mapper turns them
        // into SECURE_AND_PROTECT. So INBOUND_IP_BLOCKED sent domain to API to domain comes back
        // as SECURE_AND_PROTECT.
        SecurityEventApiModel.SecurityEventTypeApi.INBOUND_IP_BLOCKED -> SecurityEventType.INBOUND_IP_BLOCKED
        SecurityEventApiModel.SecurityEventTypeApi.OUTBOUND_IP_BLOCKED -> SecurityEventType.OUTBOUND_IP_BLOCKED
        // Null is the only input that maps to UNKNOWN, because every non-null constant has its own
        // branch.
        null -> SecurityEventType.UNKNOWN
    }
}
