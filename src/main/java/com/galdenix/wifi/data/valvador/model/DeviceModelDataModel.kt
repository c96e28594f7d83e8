/*
 * Holds one device model entry, linked by name to its brand and category, with icon and
 * localization key.
 */
package com.galdenix.wifi.data.valvador.model

data class DeviceModelDataModel(
    val model: String,
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
