/*
 * View state holding a loading flag and detection device groups, which default to empty.
 */
package motiondetection.state

import motiongroup.DetectionDeviceGroup
import viewstate.ViewState

internal data class MotionDetectionDevicesViewState(
    val isLoadingDevices: Boolean = false,
    val detectionDeviceGroups: Collection<DetectionDeviceGroup> = emptyList()
) : ViewState
