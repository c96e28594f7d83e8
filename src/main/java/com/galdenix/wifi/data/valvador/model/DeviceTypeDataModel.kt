/*
 * Pairs a MAC address with a category, brand and model, any of which may be null.
 */
package com.galdenix.wifi.data.valvador.model

data class DeviceTypeDataModel(
    val macAddress: String,
    val category: String?,
    val brand: String?,
    val model: String?
)
