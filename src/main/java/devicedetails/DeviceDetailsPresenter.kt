package devicedetails

import androidx.annotation.MenuRes
import com.zenlafen.plume.domain.entity.device.DeviceUiModel

/** Loads one device for its details screen and carries out what the user does there. */
interface DeviceDetailsPresenter {
    @get:MenuRes
    val menuRes: Int
    fun attachView(view: DeviceDetailsView)
    fun resume()
    fun pause()
    /** The screen's view is gone: drops the loads still running. */
    fun destroy()
    fun loadDevice(deviceId: String)
    fun refreshDevice()
    fun updateDevice(device: DeviceUiModel?)
    fun onRenameClicked()
    fun onHealthStatusClicked()
    fun onEditRoomClicked()
    fun onPrivacyOverlayDismissed()
    fun onPersonUnassigned()
    fun removeDevice(onError: (Throwable) -> Unit)
}
