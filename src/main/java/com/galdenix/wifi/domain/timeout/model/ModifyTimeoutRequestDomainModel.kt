/*
 * Request value naming the network access, a duration in minutes and the settings modifier to
 * apply; the duration has no range check here.
 */
package com.galdenix.wifi.domain.timeout.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class ModifyTimeoutRequestDomainModel(
    val networkAccessId: NetworkAccessIdDomainModel,
    val durationInMinutes: Int,
    val timeoutSettingsModifier: TimeoutSettingsModifier
)
