/*
 * Reads the three protection strings also used by RemoteAccessProtectionModeTypeApiModel, but
 * lacks its "auto" value.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionModeRealizedTypeApiModel {
    @SerialName("enable")
    ENABLE,

    @SerialName("highRiskOnly")
    HIGH_RISK_ONLY,

    @SerialName("disable")
    DISABLE
}
