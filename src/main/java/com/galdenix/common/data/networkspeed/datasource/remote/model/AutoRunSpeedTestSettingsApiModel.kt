/*
 * Serializable body holding a single flag that enables or disables automatic speed tests.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoRunSpeedTestSettingsApiModel(
    val enable: Boolean,
)
