/*
 * Immutable value holding two independent Boolean flags; data class equality compares both.
 */
package com.galdenix.wifi.domain.advancedsettings.model

data class UniversalPlugAndPlayDomainModel(
    val isEnabled: Boolean,
    val isModeRealized: Boolean,
)
