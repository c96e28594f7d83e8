/*
 * Read-only login result with tokens, a time-to-live, ids and locations; only accountId may be
 * null.
 */
package com.zenlafen.plume.data.model.entity

interface PartnerLoginResponse {
    val sessionToken: String
    val refreshToken: String
    val timeToLiveSeconds: Long

    val customerId: String
    val accountId: String?
    val locations: List<PartnerLocation>
}
