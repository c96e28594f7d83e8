/*
 * Download and upload values default to null when absent from serialized input.
 */
package com.galdenix.wifi.data.obtetra.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkConsumptionApiModel(
    val download: Float? = null,
    val upload: Float? = null,
)
