/*
 * Feature kinds for stored preferences. The stored JSON holds the SerialName strings rather than
 * the constant names, so changing a SerialName makes previously saved lists fail to decode.
 */
package com.galdenix.residential.data.home.local.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HomeFeatureUserPreferenceTypePersistence {
    @SerialName("Adapt")
    ADAPT,
    @SerialName("TorreNix")
    DIGITAL_SECURITY,
    @SerialName("NetworkControl")
    NETWORK_CONTROL,
    @SerialName("Motion")
    MOTION,
    @SerialName("Flex")
    FLEX,
    @SerialName("ContactUs")
    CONTACT_US,
    @SerialName("MidaNo")
    NETWORK_PRIORITY
}
