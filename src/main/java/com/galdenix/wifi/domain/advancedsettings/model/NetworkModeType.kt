/*
 * Closed set of four singleton network modes, so a when over it needs no else branch.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class NetworkModeType {
    object Router : NetworkModeType()
    object Bridge : NetworkModeType()
    object AutoRouter : NetworkModeType()
    object AutoBridge : NetworkModeType()
}
