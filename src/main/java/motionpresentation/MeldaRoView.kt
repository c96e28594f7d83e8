/*
 * Declares what a presenter can ask of the motion dialog: show stationary devices or live motion
 * events, the motion-disabled and offline states, and the alert-mode menu and switch. It also
 * covers enabling the controls, the device count, toasts, closing and going back.
 */
package motionpresentation

import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import motionevents.MotionEventUiModel

/** The Wi-Fi motion dialog, as MeldaRoPresenter drives it. */
interface MeldaRoView {
    fun dismissPopupMenu()
    fun showStationaryDevices(stationaryDevices: List<DeviceUiModel>)
    fun showMotionDisabledState()
    fun showLiveMotionEvents(events: List<MotionEventUiModel>)
    fun showAlertOverflowMenu(alertModeOnState: Boolean)
    fun setMotionControlsEnabled(isEnabled: Boolean, isLive: Boolean)
    fun closeAndNavigate()
    fun showToast(message: Int?, data: String?)
    fun showOfflineError(offlineType: ErrorViewType)
    fun setMotionDeviceCount(showCount: Boolean, count: Int)
    fun setAlertModeState(enabled: Boolean)
    fun navigateBack()
    fun onStationaryStateChanged(isOpened: Boolean)
}
