/*
 * Picks one status per device by precedence, so an enabled quarantine outranks a disconnected
 * state.
 */
package ui

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse

/** What a device's header shows it as. */
object DeviceStatusMapper {

    enum class Status { ONLINE, OFFLINE, QUARANTINED }

    fun map(device: DeviceUiModel): Status = when {
        // A missing quarantine counts as not quarantined.
        device.quarantine?.enable == true -> Status.QUARANTINED
        // Any other connection state falls through to ONLINE.
        device.connectionState == SummaryResponse.ConnectionState.DISCONNECTED -> Status.OFFLINE
        else -> Status.ONLINE
    }
}
