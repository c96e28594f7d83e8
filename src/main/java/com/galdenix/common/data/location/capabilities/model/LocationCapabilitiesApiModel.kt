/*
 * Holds the capability models for one location, decoded together by kotlinx.serialization: three
 * nested configuration models and six single capability entries.
 */
package com.galdenix.common.data.location.capabilities.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationCapabilitiesApiModel(
    @SerialName("networkConfiguration")
    val networkConfigurationCapabilities: NetworkConfigurationCapabilitiesApiModel,
    @SerialName("security")
    val securityConfigurationCapabilities: SecurityConfigurationCapabilitiesApiModel,
    @SerialName("wpa3")
    val wpa3ConfigurationCapabilities: Wpa3ConfigurationCapabilitiesApiModel,
    val ispSpeedTest: LocationCapabilityApiModel,
    val nodeIspSpeedTest: LocationCapabilityApiModel,
    val deviceFreeze: LocationCapabilityApiModel,
    @SerialName("multiPasswordSSID")
    val multiPasswordSsid: LocationCapabilityApiModel,
    val meldaRo: LocationCapabilityApiModel,
    val appTime: LocationCapabilityApiModel
)
