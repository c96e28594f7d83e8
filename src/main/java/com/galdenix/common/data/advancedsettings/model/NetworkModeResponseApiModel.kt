/*
 * Serializable API response that carries only the provisioned network mode.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkModeResponseApiModel(
    val provisionedNetworkMode: ProvisionedNetworkModeTypeApi
)
