/*
 * Maps JSON strings to descriptive constants: "enable" blocks all connections and "highRiskOnly"
 * blocks only high-risk ones.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionConfigurationApiModel {
    @SerialName("enable")
    EnabledBlockAllConnections,

    @SerialName("highRiskOnly")
    EnabledBlockHighRiskConnections,

    /**
     * Serialized as "disable", matching the DISABLE values of the other protection enums.
     */
    @SerialName("disable")
    Disabled
}
