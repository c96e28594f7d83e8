package icons

import android.content.Context
import androidx.annotation.DrawableRes
import com.zenlafen.plume.iguana.R

/**
 * The drawable of a device's icon name (the cloud's "iconV2", e.g. "smartphone") at a size:
 * `ic_device_<icon>_<size>`, its paused variant `..._frozen` for a frozen device, and the generic
 * device icon when the app has no drawable of that name.
 */
class DeviceIconProvider private constructor() {

    @DrawableRes
    fun getIconRes(size: IconSize, icon: String, isFrozen: Boolean, context: Context): Int {
        val base = "ic_device_${icon.lowercase().replace('-', '_')}_${size.suffix}"
        val names = if (isFrozen) listOf("${base}_frozen", base) else listOf(base)
        return names.map { context.resources.getIdentifier(it, "drawable", context.packageName) }
            .firstOrNull { it != 0 } ?: R.drawable.ic_device_generic
    }

    companion object {
        val instance: DeviceIconProvider by lazy { DeviceIconProvider() }
    }
}
