/*
 * Adds "auto" to the three protection strings, so AUTO has no counterpart in
 * RemoteAccessProtectionModeRealizedTypeApiModel.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionModeTypeApiModel {
    @SerialName("auto")
    AUTO,

    @SerialName("enable")
    ENABLE,

    @SerialName("highRiskOnly")
    HIGH_RISK_ONLY,

    @SerialName("disable")
    DISABLE
}
