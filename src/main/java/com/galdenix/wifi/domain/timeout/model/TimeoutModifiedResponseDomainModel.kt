/*
 * Immutable result that pairs a network access id with its remaining time, held as an Int.
 */
package com.galdenix.wifi.domain.timeout.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class TimeoutModifiedResponseDomainModel(
    val networkAccessId: NetworkAccessIdDomainModel,
    val remainingTime: Int
)
