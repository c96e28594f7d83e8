/*
 * Holds a login result: customer and account ids, locations, session and refresh tokens, and an
 * optional cloud URL.
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName as c_2

data class JcomLoginResponse(
    val customerId: String,

	val locations: List<JcomLocation>,

	val accountId: String,

	val sessionToken: String,

    @c_2("ttl") val timeToLiveSeconds: Long,

	val refreshToken: String,

	val cloudUrl: String? = null
)
