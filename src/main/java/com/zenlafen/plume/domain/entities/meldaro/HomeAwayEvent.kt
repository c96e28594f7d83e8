/*
 * Holds one person's at-home state, their devices, and when it changed.
 */
package com.zenlafen.plume.domain.entities.meldaro

data class HomeAwayEvent(
    val personId: String,
    val devices: List<String>,
    val atHome: Boolean,
    val atHomeChangedAt: String
)
