/*
 * Serializable freeze settings whose defaults let absent fields decode as zero minutes and empty
 * lists.
 */
package com.galdenix.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeFreezeConfig(
    val minutes: Int = 0,
    val frozenPeople: List<String> = emptyList(),
    val frozenDevices: List<String> = emptyList()
)
