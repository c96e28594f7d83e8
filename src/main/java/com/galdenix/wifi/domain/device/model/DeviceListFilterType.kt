/*
 * Filter choices: the Approved singleton, or Employee and Node, each keyed by an id string.
 */
package com.galdenix.wifi.domain.device.model

sealed class DeviceListFilterType {
    object Approved: DeviceListFilterType()
    data class Employee(val id: String): DeviceListFilterType()
    data class Node(val id: String): DeviceListFilterType()
}
