/*
 * Body of the PUT call, carrying only the new mode. The reply comes back as
 * ShiftyMacNotificationApiModel.
 */
package com.galdenix.residential.data.core.randommac.datasource.remote.model

internal data class ShiftyMacNotificationModeApiRequest(
    val mode: ShiftyMacNotificationModeApiModel,
)
