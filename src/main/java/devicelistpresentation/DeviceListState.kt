package devicelistpresentation

import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel
import devicemapper.DeviceItemPresentationModel
import java.util.Locale

/** The network's devices and the names of those to point out. */
data class DeviceListState(
    val devices: List<DeviceItemPresentationModel> = emptyList(),
    val randomMacNames: List<String> = emptyList(),
    val quarantinedNames: List<String> = emptyList(),
    val blockedNames: List<String> = emptyList(),
    val unapprovedNames: List<String> = emptyList(),
    val basicModeEnabled: Boolean = false,
    val isRandomMacEnabled: Boolean = false,
)

/** Devices in the order of their names, whatever their case. */
class DeviceItemComparator : Comparator<DeviceItemDomainModel> {
    override fun compare(o1: DeviceItemDomainModel, o2: DeviceItemDomainModel): Int =
        o1.name.lowercase(Locale.getDefault()).compareTo(o2.name.lowercase(Locale.getDefault()))
}
