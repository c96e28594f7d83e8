/*
 * Serializable request holding category, brand and model strings, each nullable and defaulting to
 * null.
 */
package com.galdenix.wifi.data.valvador.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceTypeApiRequestModel(
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null
)
