/*
 * One quarantine list entry: a domain name, with an optional time-to-live and reason.
 */
package com.zenlafen.plume.domain.entity.device

import kotlinx.serialization.Serializable

@Serializable
data class QuarantineRequest(
    val fqdn: String,
    val ttl: Long? = null,
    val reason: QuarantineReason? = null
) : java.io.Serializable
