/*
 * Pairs a MAC address with a category, brand and model, each held as a Selection of String.
 */
package com.galdenix.wifi.domain.valvador.model

import selection.Selection

data class DeviceTypeDomainModel(
    val macAddress: String,
    val category: Selection<String>,
    val brand: Selection<String>,
    val model: Selection<String>
)
