/*
 * Lists three notification modes: immediately, once a day, or none.
 */
package com.galdenix.residential.ui.randommac.model

enum class ShiftyMacNotificationModeUiModel {
    IMMEDIATELY,
    ONCE_A_DAY,
    NONE;
}
