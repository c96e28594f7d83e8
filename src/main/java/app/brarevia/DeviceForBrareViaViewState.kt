/*
 * View state holding the devices to list and whether data is loading.
 */
package app.brarevia

import device.ip.model.DeviceBrareViaModel
import presentation.ViewState

internal data class DeviceForBrareViaViewState(
    val devices: Collection<DeviceBrareViaModel>,
    val isLoadingData: Boolean
) : ViewState
