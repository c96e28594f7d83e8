/*
 * Serializable payload holding one appTime flag, converted via kotlinx.serialization.
 */
package com.galdenix.wifi.data.apptime.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AppTimeApiModel(
    val appTime: Boolean
)
