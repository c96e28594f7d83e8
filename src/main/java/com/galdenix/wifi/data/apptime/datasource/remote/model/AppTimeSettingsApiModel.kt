/*
 * Serializable app-time settings; appliesToAllDevices becomes true when missing from decoded
 * input.
 */
package com.galdenix.wifi.data.apptime.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AppTimeSettingsApiModel(
    val enable: Boolean,
    val appliesToAllDevices: Boolean = true
)
