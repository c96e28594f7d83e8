/*
 * Pairs a network access id with an onlineOnly flag in one value-equal request.
 */
package com.galdenix.wifi.domain.settings.location.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class DevicesCountRequestDomainModel(
    val networkId: NetworkAccessIdDomainModel,
    val onlineOnly: Boolean
)
