/*
 * Customer record with a derived partner login ID.
 */
package com.zenlafen.plume.data.model.entity

class Customer(
	var id: String,
	val name: String? = null,
	val email: String? = null,
	val accountId: String? = null,
	var partnerId: String? = null,
	val partnerUser: PartnerUser? = null,
	val emailVerified: Boolean = false,
	val samsungAccountLinked: Boolean = false,
) {
	/**
	 * First login ID of the first user identification, or null if any step is null or either list
	 * is empty.
	 */
	val partnerUserId: String? get() = partnerUser?.userVO?.userIdentificationVO?.firstOrNull()?.loginID?.firstOrNull()
}
