/*
 * Customer record from the API; id is required, and the other identity fields may be null.
 */
package com.galdenix.common.data.core.model

import com.zenlafen.plume.domain.entity.customer.PartnerUser

data class CustomerApiModel(
    val id: String,
    val name: String?,
    val email: String?,
    val accountId: String?,
    var partnerId: String?,
    val partnerUser: PartnerUser?,
    val emailVerified: Boolean = false,
    val samsungAccountLinked: Boolean = false
)
