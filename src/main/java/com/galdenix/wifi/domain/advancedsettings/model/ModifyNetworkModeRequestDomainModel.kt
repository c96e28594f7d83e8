/*
 * Wraps the network mode to apply in a single-field request object.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class ModifyNetworkModeRequestDomainModel(
    val networkModeType: NetworkModeType
)
