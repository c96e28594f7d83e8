package primarydevice

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.presentation.assignprimarydevice.AssignStatus

/** The person's devices to choose from, the person's name for the subtitle, and where the choice stands. */
data class AssignPrimaryDeviceViewState(
    val deviceSelection: DeviceSelectionState = DeviceSelectionState.Empty,
    val subtitle: String = "",
    val status: AssignStatus = AssignStatus.IDLE
)

/** The devices shown: none yet, or the person's devices with the current primary device chosen. */
sealed class DeviceSelectionState {
    object Empty : DeviceSelectionState()

    data class Loaded(val devices: List<DeviceUiModel>, val selectedDevice: DeviceUiModel?) : DeviceSelectionState()
}
