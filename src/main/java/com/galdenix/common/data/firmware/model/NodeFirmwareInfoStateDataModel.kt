/*
 * Ten stateless singletons, one per entry of the API state enum, with matching names. As objects
 * they carry no data and compare by identity. Being Serializable, they are encoded
 * polymorphically, each tagged by default with its class name.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Serializable

/** A node's firmware update step, one object per step so that a when over it needs no else. */
@Serializable
sealed class NodeFirmwareInfoStateDataModel {
    @Serializable
    object Idle : NodeFirmwareInfoStateDataModel()

    @Serializable
    object GettingUpdateInfo : NodeFirmwareInfoStateDataModel()

    @Serializable
    object SendingUpdateInfo : NodeFirmwareInfoStateDataModel()

    @Serializable
    object RouterUpdatingFirmware : NodeFirmwareInfoStateDataModel()

    @Serializable
    object DeliveringUpdateToCloud : NodeFirmwareInfoStateDataModel()

    @Serializable
    object FailedTryAgain : NodeFirmwareInfoStateDataModel()

    @Serializable
    object WaitingFirmwareDownload : NodeFirmwareInfoStateDataModel()

    @Serializable
    object RebootingRouter : NodeFirmwareInfoStateDataModel()

    @Serializable
    object UnknownError : NodeFirmwareInfoStateDataModel()

    @Serializable
    object Meshing : NodeFirmwareInfoStateDataModel()
}
