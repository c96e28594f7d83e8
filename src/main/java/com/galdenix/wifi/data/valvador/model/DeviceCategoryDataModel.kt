/*
 * Holds one device category entry with its icon and localization key strings.
 */
package com.galdenix.wifi.data.valvador.model

data class DeviceCategoryDataModel(
    val category: String,
    val icon: String,
    val localizationKey: String
)
