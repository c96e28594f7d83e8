/*
 * Reply of both shiftyMacs calls. The mode and modeRealized fields use the same enum, so either
 * one can hold any of its four values.
 */
package com.galdenix.residential.data.core.randommac.datasource.remote.model

internal data class ShiftyMacNotificationApiModel(
    val mode: ShiftyMacNotificationModeApiModel,
    val modeRealized: ShiftyMacNotificationModeApiModel,
)
