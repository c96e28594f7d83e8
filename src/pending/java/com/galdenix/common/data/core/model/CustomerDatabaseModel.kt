/*
 * Stores a customer record together with its partner linkage.
 */
package com.galdenix.common.data.core.model

import com.zenlafen.plume.domain.entity.customer.PartnerUser

data class CustomerDatabaseModel(
    var id: String,
    val name: String,
    val email: String,
    val accountId: String,
    var partnerId: String,
    val partnerUser: PartnerUser?,
    val emailVerified: Boolean = false,
    val samsungAccountLinked: Boolean = false
) {
    /**
     * Returns the first login ID of the first identification entry, or null if any link in the
     * chain is null or empty.
     */
    val partnerUserId: String?
        get() = partnerUser?.userVO?.userIdentificationVO?.firstOrNull()?.loginID?.firstOrNull()
}
