/*
 * View state that wraps one IoT device information value for display.
 */
package ixtatra

import iotdevice.IotDeviceInformation
import viewstate.ViewState

data class IxtaTraViewState(
    val iotDeviceInformation: IotDeviceInformation
) : ViewState
