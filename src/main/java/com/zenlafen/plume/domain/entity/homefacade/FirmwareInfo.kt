package com.zenlafen.plume.domain.entity.homefacade

/**
 * The firmware section of the home facade: whether the cloud recommends a firmware upgrade
 * (the legacy Wi-Fi screen loads it before it shows); each node's
 * update and the location's overall state.
 */
class FirmwareInfo {
    var upgradeRecommended: Boolean = false
    var nodes: List<NodeFirmwareInfoApiModel>? = null
    var summaryState: NodeFirmwareInfoApiModel.State? = null
}
