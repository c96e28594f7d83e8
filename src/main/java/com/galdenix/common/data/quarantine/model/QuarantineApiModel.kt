/*
 * Holds quarantine settings in serializable form, with two optional lists of per-domain request
 * entries, each possibly tagged with a reason.
 */
package com.galdenix.common.data.quarantine.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class QuarantineApiModel(
    var enable: Boolean = false,
    @Contextual
    var enableAt: Instant? = null,
    var anomalyBlacklist: ArrayList<QuarantineRequestApiModel>? = null,
    var anomalyWhitelist: ArrayList<QuarantineRequestApiModel>? = null,
) {
    /**
     * Only fqdn is required; omitted fields decode to their defaults.
     */
    @Serializable
    data class QuarantineRequestApiModel(
        val fqdn: String,
        val ttl: Long? = null,
        @Contextual val createdAt: Instant? = null,
        val enableQuarantine: Boolean = false,
        val reason: QuarantineReasonApiModel? = null,
    )

    @Serializable
    enum class QuarantineReasonApiModel {
        /**
         * Reasons are written as the lowercase names trust and fixed.
         */
        @SerialName("trust")
        TRUST,

        @SerialName("fixed")
        FIXED,
    }
}
