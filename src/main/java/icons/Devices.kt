package icons

import android.content.Context
import androidx.annotation.DrawableRes

/** The sizes of device icons, under the name the device screens use. */
typealias DeviceIconSize = IconSize

/** Device icons, with the phone that runs the app drawn as such. */
class Devices private constructor() {

    /** The icon of [icon] at [size]; the phone that runs the app shows the phone icon whatever the cloud names. */
    @DrawableRes
    fun getIconRes(size: IconSize, icon: String, isFrozen: Boolean, context: Context, isThisDevice: Boolean): Int =
        DeviceIconProvider.instance.getIconRes(size, if (isThisDevice && icon.isEmpty()) "smartphone" else icon, isFrozen, context)

    companion object {
        private val shared by lazy { Devices() }

        @JvmStatic
        fun getInstance(): Devices = shared
    }
}
