/*
 * Lists the four notification modes. Each constant travels as its SerializedName string, so
 * PER_DEVICE is sent as perDevice and DISABLE as disable.
 */
package com.galdenix.residential.data.core.randommac.datasource.remote.model

import com.google.gson.annotations.SerializedName

internal enum class ShiftyMacNotificationModeApiModel {
    @SerializedName("auto")
    AUTO,

    @SerializedName("disable")
    DISABLE,

    @SerializedName("perDevice")
    PER_DEVICE,

    @SerializedName("scheduled")
    SCHEDULED
}
