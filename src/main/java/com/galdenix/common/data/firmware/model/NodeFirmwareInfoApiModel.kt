/*
 * Read with kotlinx.serialization. When state is absent it stays null, and each state's JSON
 * string comes from its SerialName.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One node's firmware update progress as the cloud reports it; a missing state reads as idle. */
@Serializable
data class NodeFirmwareInfoApiModel(
    val state: State? = null
) {
    /**
     * The wire names are camelCase while the constants are upper snake case, so renaming a
     * constant does not change the format, but changing a SerialName does.
     */
    @Serializable
    enum class State {
        @SerialName("idle")
        IDLE,

        @SerialName("gettingUpdateInfo")
        GETTING_UPDATE_INFO,

        @SerialName("sendingUpdateInfo")
        SENDING_UPDATE_INFO,

        @SerialName("routerUpdatingFirmware")
        ROUTER_UPDATING_FIRMWARE,

        @SerialName("deliveringUpdateToCloud")
        DELIVERING_UPDATE_TO_CLOUD,

        @SerialName("failedTryAgain")
        FAILED_TRY_AGAIN,

        @SerialName("waitingFirmwareDownload")
        WAITING_FIRMWARE_DOWNLOAD,

        @SerialName("rebootingRouter")
        REBOOTING_ROUTER,

        @SerialName("unknownError")
        UNKNOWN_ERROR,

        @SerialName("meshing")
        MESHING
    }
}
