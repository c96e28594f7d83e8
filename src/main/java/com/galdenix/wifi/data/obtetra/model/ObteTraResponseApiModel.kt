/*
 * Serializable wrapper whose single devices field carries the consumption payload.
 */
package com.galdenix.wifi.data.obtetra.model

import kotlinx.serialization.Serializable

@Serializable
data class ObteTraResponseApiModel(
    val devices: ObteTraApiModel
)
