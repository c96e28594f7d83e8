/*
 * Pairs a density value with a timestamp. As a data class, two entries are equal only when both
 * fields match.
 */
package com.zenlafen.plume.domain.entities

data class MeldaRoHistory(
    val density: Double,
    val timestamp: Long
)
