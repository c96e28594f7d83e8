/*
 * One employee's entry in timeout settings: id, name, image URL, selection flag and device MAC
 * addresses.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeoutSettingsEmployeeDomainModel(
    val employeeId: String,
    val name: String,
    val imageUrl: String,
    val isSelected: Boolean,
    val deviceMacAddresses: Set<String>
)
