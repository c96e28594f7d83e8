/*
 * Co-manager record whose account state uses the domain type, not the API one.
 */
package com.galdenix.wifi.data.comanager.model

import com.galdenix.wifi.domain.comanagers.model.CoManagerAccountStateDomainModel

data class CoManagerDataModel(
    val id: String,
    val email: String,
    val accountState: CoManagerAccountStateDomainModel
)
