/*
 * Sealed root for local device models, so its implementations form a closed set and each one must
 * expose a type string.
 */
package com.galdenix.wifi.data.valvador.datasource.local.model

sealed interface DeviceLocalModel {
    val type: String
}
