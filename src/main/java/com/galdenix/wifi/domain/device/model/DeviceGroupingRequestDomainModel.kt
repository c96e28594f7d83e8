/*
 * Request pairing a DeviceOrderCriteria with one context filter; the sealed filter permits exactly
 * one scope per request.
 */
package com.galdenix.wifi.domain.device.model

data class DeviceGroupingRequestDomainModel(
    val criteria: DeviceOrderCriteria,
    val deviceContextFilter: DeviceContextFilter
) {
    /**
     * Person picks by id, while each zone variant holds an AccessMode instead.
     */
    sealed class DeviceContextFilter {
        data class Person(val personId: String): DeviceContextFilter()
        data class GuestZone(val accessMode: DeviceDomainModel.AccessMode): DeviceContextFilter()
        data class EmployeeZone(val accessMode: DeviceDomainModel.AccessMode): DeviceContextFilter()
        data class SecureZone(val accessMode: DeviceDomainModel.AccessMode): DeviceContextFilter()
    }
}
