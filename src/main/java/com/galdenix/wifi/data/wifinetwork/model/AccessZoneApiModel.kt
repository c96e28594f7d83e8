/*
 * Serializable model of an access zone as exchanged with the server: its id, kind, description,
 * password keys and reachable devices, given either as device models or as plain strings.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.common.data.device.model.DeviceApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON that omits any of them.
 */
@Serializable
internal class AccessZoneApiModel(
    var id: Int = 0,
    var type: Type? = null,
    var description: String? = null,
    var keys: ArrayList<AccessZonePasswordApiModel>? = null,
    var accessibleDevicesDecorated: List<DeviceApiModel>? = null,
    var accessibleDevices: List<String>? = null,
) {

    @Serializable
    internal enum class Type {

        /**
         * JSON uses these SerialName strings, not the constant names.
         */
        @SerialName("home")
        HOME,

        @SerialName("guests")
        GUEST,

        @SerialName("internetAccessOnly")
        INTERNET_ONLY
    }
}
