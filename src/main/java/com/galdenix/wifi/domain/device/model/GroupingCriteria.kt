/*
 * Sealed set of ways to split devices into string-keyed groups; None refuses to group at all.
 */
package com.galdenix.wifi.domain.device.model

sealed class GroupingCriteria {
    object None : GroupingCriteria() {
        override fun group(devices: Collection<DeviceDomainModel>): Nothing {
            throw IllegalArgumentException("There is no grouping criteria to group by")
        }
    }

    object DeviceCategory : GroupingCriteria() {
        override fun group(devices: Collection<DeviceDomainModel>): Map<String, List<DeviceDomainModel>> {
            // Keys follow first appearance, lists keep input order, and empty input gives an empty
            // map.
            return devices.groupBy(DeviceDomainModel::category)
        }
    }

    abstract fun group(devices: Collection<DeviceDomainModel>): Map<String, List<DeviceDomainModel>>
}
