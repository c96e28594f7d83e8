package devicestatus

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R

/** The colour of a device's connection mark in the lists: online, frozen or offline. */
class DeviceStatusIconResolver {
    fun statusColor(device: DeviceUiModel): Int = when {
        device.isFrozen -> R.color.device_status_frozen
        device.connectionState == SummaryResponse.ConnectionState.CONNECTED -> R.color.device_status_online
        else -> R.color.device_status_offline
    }
}
