/*
 * Groups download and upload details; empty() gives both directions a zero total and no devices.
 */
package com.zenlafen.plume.data.model.entity

data class ConsumptionLevels(
    val download: ConsumptionDetails,
    val upload: ConsumptionDetails
) {
    companion object {
        fun empty() = ConsumptionLevels(
            ConsumptionDetails.empty(),
            ConsumptionDetails.empty()
        )
    }
}
