/*
 * Each subclass is one kind of device-list group, and all of them keep a device count, but only
 * UserDefined has a name and id.
 */
package com.galdenix.wifi.domain.devicegroup.model

/**
 * Because deviceCount is a var, an existing group's count can be changed in place after it is
 * built.
 */
sealed class DeviceListGroupDomainModel(var deviceCount: Int) {

    class UserDefined(
        val name: String,
        val id: String,
        deviceCount: Int,
    ) : DeviceListGroupDomainModel(deviceCount)

    class Unapproved(deviceCount: Int) : DeviceListGroupDomainModel(deviceCount)

    class Approved(deviceCount: Int) : DeviceListGroupDomainModel(deviceCount)

    class Quarantined(deviceCount: Int) : DeviceListGroupDomainModel(deviceCount)

    class Blocked(deviceCount: Int) : DeviceListGroupDomainModel(deviceCount)

    class Ungrouped(deviceCount: Int) : DeviceListGroupDomainModel(deviceCount)
}
