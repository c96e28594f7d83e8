/*
 * Login result for a partner; Gson fills timeToLiveSeconds from the JSON key "ttl", and accountId
 * may be null.
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName

data class DefaultPartnerLoginResponse(
    override val customerId: String,
    override val locations: List<DefaultPartnerLocation>,
    override val accountId: String?,
    override val sessionToken: String,
    @field:SerializedName("ttl") override val timeToLiveSeconds: Long,
    override val refreshToken: String
): PartnerLoginResponse
