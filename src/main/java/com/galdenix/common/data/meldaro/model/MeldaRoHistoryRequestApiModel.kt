/*
 * Carries the from and to bounds of a history request.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoHistoryRequestApiModel(
    val from: Long,
    val to: Long,
)
