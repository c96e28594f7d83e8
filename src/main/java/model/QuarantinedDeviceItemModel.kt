package model

import kotlinx.datetime.LocalDateTime

/**
 * One quarantined device of the list: [hostName] is the site whose traffic put it in quarantine
 * (empty when the cloud names none); [lastConnectedAt] is in the location's time zone, null when
 * unknown.
 */
data class QuarantinedDeviceItemModel(
    val macAddress: String,
    val name: String,
    val hostName: String,
    val lastConnectedAt: LocalDateTime?
)
