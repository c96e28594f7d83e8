/*
 * Groups nullable capability entries, so any key missing from the input leaves its property null;
 * both Gson and kotlinx.serialization annotations are present.
 */
package com.galdenix.common.data.model.capabilities

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Capabilities {
    var networkConfiguration: NetworkConfiguration? = null
    var deviceFreeze: Capability? = null
    var ispSpeedTest: Capability? = null
    var multiPasswordSSID: Capability? = null
    var meldaRo: Capability? = null
    var security: Security? = null

    var appTime: Capability? = null

    /**
     * Maps the JSON key "wpa3" onto wpaModes for both serializers.
     */
    @SerializedName("wpa3") @SerialName("wpa3")
    var wpaModes: WpaCapabilitiesApiModel? = null
}
