/*
 * Holds a quarantine on/off flag, the time it was switched on, and two optional lists of domain
 * entries.
 */
package com.zenlafen.plume.domain.entity.device

import java.util.ArrayList
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Quarantine(
    var enable: Boolean = false,
    @Contextual
    var enableAt: Date? = null,
    var anomalyBlacklist: ArrayList<QuarantineRequest>? = null,
    var anomalyWhitelist: ArrayList<QuarantineRequest>? = null,
) : java.io.Serializable
