/*
 * Holds one device model read by Gson, where the JSON key "nameModel" fills type, alongside its
 * brand and category.
 */
package com.galdenix.wifi.data.valvador.datasource.local.model

import com.google.gson.annotations.SerializedName

data class DeviceModelLocalModel(
    @SerializedName("nameModel")
    override val type: String,
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
) : DeviceLocalModel
