package namemapper

import com.zenlafen.plume.domain.entity.device.DeviceUiModel

/**
 * The network a device is connected to, as its "connected to" row says it: the first pod of its
 * path (its nickname, else its id), or the network's name when the device is wired or has no path.
 */
class DeviceNetworkNameDataToPresentationMapper {
    fun toPresentation(device: DeviceUiModel, networkName: String): String =
        device.leafToRoot?.firstOrNull()?.let { it.nickname ?: it.id } ?: networkName
}
