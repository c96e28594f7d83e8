/*
 * Holds one device brand read by Gson, where the JSON key "brand" fills the type that
 * DeviceLocalModel declares.
 */
package com.galdenix.wifi.data.valvador.datasource.local.model

import com.google.gson.annotations.SerializedName

data class DeviceBrandLocalModel(
    @SerializedName("brand")
    override val type: String,
    val category: String,
    val icon: String,
    val localizationKey: String
) : DeviceLocalModel
