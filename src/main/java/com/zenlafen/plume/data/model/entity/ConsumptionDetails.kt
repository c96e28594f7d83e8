/*
 * Pairs a total with its devices; empty() gives zero and an empty list.
 */
package com.zenlafen.plume.data.model.entity

import java.util.ArrayList

data class ConsumptionDetails(
    val total: Long,
    val devices: List<IspDevice>
) {
    companion object {
        fun empty() = ConsumptionDetails(0, ArrayList())
    }
}
