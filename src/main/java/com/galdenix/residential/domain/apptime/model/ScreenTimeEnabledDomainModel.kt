/*
 * Two singleton states whose isEnabled flag lets callers branch without checking the subtype.
 */
package com.galdenix.residential.domain.apptime.model

sealed class ScreenTimeEnabledDomainModel(val isEnabled: Boolean) {
    object Enabled : ScreenTimeEnabledDomainModel(true)
    object Disabled : ScreenTimeEnabledDomainModel(false)
}
