package ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zenlafen.plume.iguana.R

/** Colours and marks of a device's header by its status. */
object ColorMapper {

    @ColorRes
    fun mapToTextColor(status: DeviceStatusMapper.Status, isFrozen: Boolean, isConnected: Boolean): Int = when {
        status == DeviceStatusMapper.Status.QUARANTINED -> R.color.sore
        isFrozen -> R.color.freeze
        !isConnected -> R.color.text_secondary
        else -> R.color.text_primary
    }

    /** The paused mark of the device; 0 when it has none. */
    @DrawableRes
    fun mapToFrozenIconDrawable(status: DeviceStatusMapper.Status, isFrozen: Boolean): Int = when {
        status == DeviceStatusMapper.Status.QUARANTINED -> R.drawable.icon_frozen_quarantined_globe_flat
        isFrozen -> R.drawable.icon_frozen_globe_flat
        else -> 0
    }
}
