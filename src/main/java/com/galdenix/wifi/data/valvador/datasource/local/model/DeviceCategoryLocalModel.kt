/*
 * Holds one device category read by Gson, where the JSON key "category" fills the shared type
 * property.
 */
package com.galdenix.wifi.data.valvador.datasource.local.model

import com.google.gson.annotations.SerializedName

data class DeviceCategoryLocalModel(
    @SerializedName("category")
    override val type: String,
    val icon: String,
    val localizationKey: String
) : DeviceLocalModel
