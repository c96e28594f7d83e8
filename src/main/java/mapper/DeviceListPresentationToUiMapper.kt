package mapper

import kotlinx.datetime.toJavaLocalDateTime
import model.QuarantinedDeviceItemModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A row of the quarantined devices list, as shown. */
data class QuarantinedDeviceUiModel(
    val macAddress: String,
    val name: String,
    val hostName: String,
    val lastConnected: String?
)

/** Maps the quarantined devices to the rows of their list. */
class DeviceListPresentationToUiMapper {

    private val dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    fun toUi(devices: List<QuarantinedDeviceItemModel>): List<QuarantinedDeviceUiModel> =
        devices.map { device ->
            QuarantinedDeviceUiModel(
                macAddress = device.macAddress,
                name = device.name,
                hostName = device.hostName,
                lastConnected = device.lastConnectedAt?.toJavaLocalDateTime()?.format(dateTimeFormatter)
            )
        }
}
