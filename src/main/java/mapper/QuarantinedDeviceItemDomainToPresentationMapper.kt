package mapper

import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import model.QuarantinedDeviceItemModel

/** A quarantined device and the time zone code of its location. */
data class QuarantinedDeviceItemMapperInput(
    val item: DeviceItemDomainModel,
    val timeZoneCode: String
)

/** Maps a quarantined device to its list item, its times read in the location's time zone. */
class QuarantinedDeviceItemDomainToPresentationMapper {

    fun map(input: QuarantinedDeviceItemMapperInput): QuarantinedDeviceItemModel {
        val item = input.item
        val blacklist = (item.accessMode as? DeviceDomainModel.AccessMode.QUARANTINED)?.blacklist.orEmpty()
        return QuarantinedDeviceItemModel(
            macAddress = item.macAddress,
            name = item.name,
            hostName = blacklist.firstOrNull()?.hostname.orEmpty(),
            lastConnectedAt = item.lastConnectedAtMilliseconds.takeIf { it > 0 }?.let {
                Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.of(input.timeZoneCode))
            }
        )
    }
}
