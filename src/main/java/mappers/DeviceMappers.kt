/*
 * Builds a picker row's device from a location device, passing null for each field that the
 * location device lacks.
 */
package mappers

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import domain.DeviceDomainModel2

/** A device of the location as a row of the device picker shows it. */
object DeviceMappers {

    @JvmStatic
    fun toDeviceUiModel(device: DeviceDomainModel2): DeviceUiModel = with(device) {
        // The arguments are positional and must follow the constructor's order. isConnected picks
        // CONNECTED or DISCONNECTED, the zone is always HOME, and name is set afterwards.
        DeviceUiModel(
            mac, hostName, icon, ip, null, nickname, null, null, null, channel, freqBand, null,
            if (isConnected) SummaryResponse.ConnectionState.CONNECTED else SummaryResponse.ConnectionState.DISCONNECTED,
            null, null, null, null, freeze, AccessZoneUiModel.Type.HOME, null, null, null, personId, null, null, false,
        ).also { it.name = name }
    }
}
