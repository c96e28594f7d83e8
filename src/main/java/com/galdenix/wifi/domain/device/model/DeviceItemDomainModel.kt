/*
 * Models one entry in a device list as a sealed type with exactly two variants, Secure and
 * Employee, which carry the same fields: network identity, display details, group membership,
 * connection and access state, owning person and freeze state. Code that reads an entry can use
 * the shared abstract properties without knowing its variant, and a when over this type is
 * exhaustive with just these two branches.
 */
package com.galdenix.wifi.domain.device.model

import com.galdenix.wifi.domain.devicegroup.model.DeviceGroupDomainModel
import com.galdenix.wifi.domain.timeout.model.device.DeviceTimeoutStateDomainModel

sealed class DeviceItemDomainModel {
    /**
     * No format check is made on the address strings; any String is accepted.
     */
    abstract val macAddress: String
    abstract val ipAddress: String
    abstract val name: String
    abstract val icon: String
    abstract val category: String
    abstract val brand: String
    abstract val model: String
    /**
     * Nothing here requires the list to be non-empty or free of duplicates.
     */
    abstract val deviceGroups: List<DeviceGroupDomainModel>
    abstract val lastConnectedAtMilliseconds: Long
    abstract val isConnected: Boolean
    /**
     * Uses the AccessMode nested in DeviceDomainModel, so entries share its set of values.
     */
    abstract val accessMode: DeviceDomainModel.AccessMode
    abstract val accessShareCount: Int
    abstract val isCurrentDevice: Boolean
    abstract val isPrimaryDevice: Boolean
    abstract val isRandomMacEnabled: Boolean
    abstract val personId: String
    abstract val personImageUrl: String
    abstract val personName: String
    abstract val freezeState: DeviceTimeoutStateDomainModel
    abstract val plumeTypeIdentified: Boolean
    abstract val customerTypeIdentified: Boolean

    /**
     * As a data class, equality, hashCode and copy cover all 21 constructor properties, so two
     * entries that differ only in isConnected are not equal.
     */
    data class Secure(
        override val macAddress: String,
        override val ipAddress: String,
        override val name: String,
        override val icon: String,
        override val category: String,
        override val brand: String,
        override val model: String,
        override val deviceGroups: List<DeviceGroupDomainModel>,
        override val lastConnectedAtMilliseconds: Long,
        override val isConnected: Boolean,
        override val accessMode: DeviceDomainModel.AccessMode,
        override val accessShareCount: Int,
        override val isCurrentDevice: Boolean,
        override val isPrimaryDevice: Boolean,
        override val isRandomMacEnabled: Boolean,
        override val personId: String,
        override val personImageUrl: String,
        override val personName: String,
        override val freezeState: DeviceTimeoutStateDomainModel,
        override val plumeTypeIdentified: Boolean,
        override val customerTypeIdentified: Boolean
    ) : DeviceItemDomainModel()

    /**
     * Takes the same properties as Secure, but personId, personImageUrl and personName come before
     * isCurrentDevice here. Positional arguments copied from the other variant can therefore land
     * in the wrong fields wherever the types match, so named arguments are the reliable way to
     * build either one.
     */
    data class Employee(
        override val macAddress: String,
        override val ipAddress: String,
        override val name: String,
        override val icon: String,
        override val category: String,
        override val brand: String,
        override val model: String,
        override val deviceGroups: List<DeviceGroupDomainModel>,
        override val lastConnectedAtMilliseconds: Long,
        override val isConnected: Boolean,
        override val accessMode: DeviceDomainModel.AccessMode,
        override val accessShareCount: Int,
        override val personId: String,
        override val personImageUrl: String,
        override val personName: String,
        override val isCurrentDevice: Boolean,
        override val isPrimaryDevice: Boolean,
        override val isRandomMacEnabled: Boolean,
        override val freezeState: DeviceTimeoutStateDomainModel,
        override val plumeTypeIdentified: Boolean,
        override val customerTypeIdentified: Boolean
    ) : DeviceItemDomainModel()
}
