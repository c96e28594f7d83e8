/*
 * Serializable wrapper whose single optional data field defaults to null when absent.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class WanConfigurationApiModel(
    val data: WanConfigurationDataApiModel? = null
)
