/*
 * Turns a node into the hardware sheet's values, with missing optional fields shown as empty text.
 */
package uimappers

import com.zenlafen.plume.domain.entity.node.Node
import hardware.HardwareInfoUiModel

/** A pod's hardware for the hardware sheet. */
class NodePresentationToUiMapper {
    /**
     * ethernetMac falls back to mac only when ethernet1Mac is null, not when it is empty.
     */
    fun toUi(node: Node) = HardwareInfoUiModel(
        serialNumber = node.id,
        hardware = node.model?.name.orEmpty(),
        firmware = node.firmwareVersion.orEmpty(),
        lanIpAddress = node.ip.orEmpty(),
        ethernetMac = node.ethernet1Mac ?: node.mac.orEmpty(),
        mac24 = node.radioMac24.orEmpty(),
        mac5 = node.radioMac50.orEmpty(),
        mac5Low = node.radioMac50L.orEmpty(),
        mac5High = node.radioMac50U.orEmpty(),
        publicIpAddress = node.wanIp.orEmpty()
    )
}
