/*
 * Holds one device's MAC address, display name, images and access flag as an immutable value.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

/**
 * Access defaults to false, and category, brand and model default to empty strings.
 */
data class ShareAccessDeviceItemDomainModel(
    val macAddress: String,
    val name: String,
    val assignedPersonId: String?,
    val hasAccess: Boolean = false,
    val assignedPersonImageUrl: String? = null,
    val sharedDeviceImageUrl: String,
    val category: String = "",
    val brand: String = "",
    val model: String = ""
)
