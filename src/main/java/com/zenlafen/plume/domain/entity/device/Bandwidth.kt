/*
 * Groups optional daily, weekly and monthly consumption periods, serializable through both kotlinx
 * and Java serialization.
 */
package com.zenlafen.plume.domain.entity.device

import kotlinx.serialization.Serializable

@Serializable
data class Bandwidth(
    var daily: ConsumptionPeriod? = null,
    var weekly: ConsumptionPeriod? = null,
    var monthly: ConsumptionPeriod? = null
) : java.io.Serializable
