package com.zenlafen.plume.domain.entity.homefacade

/**
 * The firmware section of the home facade: whether the cloud recommends a firmware upgrade
 * (Part C: the legacy Wi-Fi screen loads it before it shows).
 */
class FirmwareInfo {
    var upgradeRecommended: Boolean = false
}
