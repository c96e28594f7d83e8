/*
 * Pairs a notification mode with whether notifications are switched on.
 */
package com.galdenix.residential.ui.randommac.model

data class ShiftyMacNotificationUiModel(
    val mode: ShiftyMacNotificationModeUiModel,
    val turnedOn: Boolean
)
