/*
 * A co-manager's id, email and account state, compared by value.
 */
package com.galdenix.wifi.domain.comanagers.model

data class CoManagerDomainModel(
    val id: String, val email: String, val accountState: CoManagerAccountStateDomainModel
)
