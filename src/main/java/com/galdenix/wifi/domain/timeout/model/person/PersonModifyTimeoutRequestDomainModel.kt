/*
 * Pairs a person's id with the timeout settings change to apply to that person.
 */
package com.galdenix.wifi.domain.timeout.model.person

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier

data class PersonModifyTimeoutRequestDomainModel(
    val personId: String,
    val timeoutSettingsModifier: TimeoutSettingsModifier
)
