package widgets

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import io.reactivex.Observable

/** The card that shows a device's Internet freeze, as its presenter drives it. */
interface FreezeView {
    /** Taps on the card. */
    fun getClickSource(): Observable<Any>

    /** Draws [deviceUiModel]'s freeze state. */
    fun showDevice(deviceUiModel: DeviceUiModel)

    /** Opens the dialog that picks a freeze schedule. */
    fun onFreezeClick()

    /** Opens the dialog of the freeze in force (suspend or end it). */
    fun onSuspendClick()

    /** Greys the card out while a dialog it opened is up. */
    fun setLayoutEnabled(enable: Boolean)

    /** Tells the screen that the device's freeze changed. */
    fun notifyUpdate()

    /** A freeze change failed: the card goes back to the device's state. */
    fun showFreezeError(throwable: Throwable)
}
