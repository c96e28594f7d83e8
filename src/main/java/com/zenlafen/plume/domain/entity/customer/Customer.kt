/*
 * Customer profile and account flags, plus a partner login ID derived from nested partner data.
 */
package com.zenlafen.plume.domain.entity.customer

import com.zenlafen.plume.data.model.entity.PartnerUser

data class Customer(
    var id: String,
    val name: String? = null,
    val email: String? = null,
    val accountId: String? = null,
    var partnerId: String? = null,
    val partnerUser: PartnerUser? = null,
    val emailVerified: Boolean = false,
    val samsungAccountLinked: Boolean = false
) {
    /**
     * Takes the first login ID of the first identification entry; null if any link is null or a
     * list is empty.
     */
    val partnerUserId: String?
        get() = partnerUser?.userVO?.userIdentificationVO?.firstOrNull()?.loginID?.firstOrNull()
}
