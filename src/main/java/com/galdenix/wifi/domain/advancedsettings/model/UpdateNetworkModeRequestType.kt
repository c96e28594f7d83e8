/*
 * Three singleton request mode choices; unlike NetworkModeType, Auto has no separate router or
 * bridge variant.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class UpdateNetworkModeRequestType {
    object Router : UpdateNetworkModeRequestType()
    object Bridge : UpdateNetworkModeRequestType()
    object Auto : UpdateNetworkModeRequestType()
}
