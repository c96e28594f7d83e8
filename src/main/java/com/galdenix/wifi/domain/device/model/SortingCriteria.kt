/*
 * Each singleton is one way to order a device collection: callers pass the devices and get back a
 * new ordered collection.
 */
package com.galdenix.wifi.domain.device.model

import java.util.Locale

sealed class SortingCriteria {

    abstract fun sort(devices: Collection<DeviceDomainModel>): Collection<DeviceDomainModel>

    object Alphabetically : SortingCriteria() {

        override fun sort(
            devices: Collection<DeviceDomainModel>
        ): Collection<DeviceDomainModel> {
            // Lowercasing first makes the order ignore case, so "beta", "Alpha" comes out as
            // Alpha, beta.
            return devices.sortedBy { it.name.lowercase(Locale.getDefault()) }
        }
    }

    object DataUsage : SortingCriteria() {

        override fun sort(
            devices: Collection<DeviceDomainModel>
        ): Collection<DeviceDomainModel> {
            throw IllegalArgumentException("Sorting criteria unsupported in method $this")
        }
    }

    object Time : SortingCriteria() {

        override fun sort(
            devices: Collection<DeviceDomainModel>
        ): Collection<DeviceDomainModel> {
            // Most recently connected devices first
            return devices.sortedBy { it.lastConnectedAtTimestamp }.reversed()
        }
    }
}
