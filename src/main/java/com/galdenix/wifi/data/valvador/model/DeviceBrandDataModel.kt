/*
 * Holds one brand entry, tied to a category name, with its icon and localization key.
 */
package com.galdenix.wifi.data.valvador.model

data class DeviceBrandDataModel(
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
