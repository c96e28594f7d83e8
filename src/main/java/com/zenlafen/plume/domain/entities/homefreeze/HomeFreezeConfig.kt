/*
 * Holds a freeze duration in minutes plus string identifiers of frozen people and devices. The
 * duration defaults to zero and both lists default to empty.
 */
package com.zenlafen.plume.domain.entities.homefreeze

data class HomeFreezeConfig(
    val minutes: Int = 0,
    val frozenPeople: List<String> = listOf(),
    val frozenDevices: List<String> = listOf()
)
