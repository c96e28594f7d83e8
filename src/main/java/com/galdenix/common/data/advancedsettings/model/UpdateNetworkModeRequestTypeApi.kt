/*
 * Serializable request body that wraps a single networkMode value of type
 * ProvisionedNetworkModeTypeApi.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNetworkModeRequestTypeApi(
    val networkMode: ProvisionedNetworkModeTypeApi,
)
