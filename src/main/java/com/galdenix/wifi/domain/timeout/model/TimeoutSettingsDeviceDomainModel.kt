/*
 * Immutable device row for timeout settings; no field has a default, and only
 * assignedEmployeeImageUrl accepts null.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeoutSettingsDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val assignedEmployeeImageUrl: String?,
    val sharedDeviceImage: String,
    val imageUrl: String,
    val isSelected: Boolean,
    val category: String,
    val brand: String,
    val model: String
)
