/*
 * Serializable summary holding one wrapped consumption payload each for day, week and month.
 */
package com.galdenix.wifi.data.obtetra.model

import kotlinx.serialization.Serializable

@Serializable
class ObteTraSummaryApiModel(
    val day: ObteTraResponseApiModel,
    val week: ObteTraResponseApiModel,
    val month: ObteTraResponseApiModel
)
