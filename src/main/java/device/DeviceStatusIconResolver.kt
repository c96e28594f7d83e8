package device

import androidx.annotation.DrawableRes
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R

/** The status mark of a device in a list: paused, quarantined, offline, or none (0). */
class DeviceStatusIconResolver {
    @DrawableRes
    fun iconOf(device: DeviceUiModel): Int = when {
        device.quarantine != null -> R.drawable.icon_frozen_quarantined_globe_flat
        device.isFrozen -> R.drawable.icon_frozen_globe_flat
        device.connectionState == SummaryResponse.ConnectionState.DISCONNECTED -> R.drawable.ic_device_offline_mark
        else -> 0
    }
}
