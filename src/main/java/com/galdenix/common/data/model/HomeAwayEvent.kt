/*
 * Serializable record saying whether a person, with their devices, is home, and when that changed.
 */
package com.galdenix.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeAwayEvent(
    val personId: String,
    val devices: List<String>,
    val atHome: Boolean,
    val atHomeChangedAt: String
)
