/*
 * A top-level factory builds a `DeviceUiModel` from named arguments with defaults, so callers pass
 * only the MAC plus whatever fields they have. Each argument goes through unchanged to the
 * constructor parameter of the same name. The one rename is `mac`, which becomes `deviceMac`.
 */
package com.zenlafen.plume.domain.entity.device

import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import java.util.Date

/**
 * The defaults are empty lists for `leafToRoots` and `alerts` (null is still accepted), 0 for
 * `signalStrength`, false for `isBlocked` and `bpAndLa`, UNKNOWN for `accessZoneType`, and null
 * for everything else. The constructor call uses named arguments, so changing the parameter order
 * here does not change the mapping.
 */
fun deviceUiModel(
    mac: String,
    deviceName: String? = null,
    deviceIPv4: String? = null,
    deviceIPv6: String? = null,
    deviceVendor: String? = null,
    deviceOSName: String? = null,
    lastSeen: Date? = null,
    nodeMac: String? = null,
    nodeName: String? = null,
    signalStrength: Int = 0,
    deviceImageURL: String? = null,
    icon: String? = null,
    connectionState: SummaryResponse.ConnectionState? = null,
    health: Health? = null,
    leafToRoots: List<LeafToRoot>? = listOf(),
    bandwidth: Bandwidth? = null,
    alerts: List<Alert>? = listOf(),
    freeze: Freeze? = null,
    accessZoneType: AccessZoneUiModel.Type = AccessZoneUiModel.Type.UNKNOWN,
    accessZone: AccessZoneUiModel? = null,
    priority: Int? = null,
    medium: DeviceUiModel.Medium? = null,
    description: String? = null,
    deviceKind: DeviceKind? = null,
    quarantine: Quarantine? = null,
    isBlocked: Boolean = false,
    bpAndLa: Boolean = false
) = DeviceUiModel(
    deviceMac = mac,
    deviceName = deviceName,
    deviceIPv4 = deviceIPv4,
    deviceIPv6 = deviceIPv6,
    deviceVendor = deviceVendor,
    deviceOSName = deviceOSName,
    lastSeen = lastSeen,
    nodeMac = nodeMac,
    nodeName = nodeName,
    signalStrength = signalStrength,
    deviceImageURL = deviceImageURL,
    icon = icon,
    connectionState = connectionState,
    health = health,
    leafToRoots = leafToRoots,
    bandwidth = bandwidth,
    alerts = alerts,
    freeze = freeze,
    accessZoneType = accessZoneType,
    accessZone = accessZone,
    priority = priority,
    medium = medium,
    description = description,
    deviceKind = deviceKind,
    quarantine = quarantine,
    isBlocked = isBlocked,
    bpAndLa = bpAndLa
)
