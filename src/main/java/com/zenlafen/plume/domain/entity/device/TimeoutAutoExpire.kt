/*
 * Mutable record, serializable by both kotlinx.serialization and Java serialization, holding an
 * id, name, enable flag, expiry string and optional person and MAC lists.
 */
package com.zenlafen.plume.domain.entity.device

import kotlinx.serialization.Serializable

@Serializable
data class TimeoutAutoExpire(
    var id: String? = null,
    var name: String? = null,
    var enable: Boolean = false,
    var expiresAt: String? = null,
    var includedPersonIds: List<String>? = null,
    var includedDeviceMacs: List<String>? = null
) : java.io.Serializable {
    companion object {
        /**
         * Evaluates to 60,000.
         */
        const val TICKS_IN_MINUTE = 1000 * 60
    }
}
