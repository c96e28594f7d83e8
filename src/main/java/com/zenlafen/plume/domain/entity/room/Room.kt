package com.zenlafen.plume.domain.entity.room

/**
 * A room of the home that groups devices (by MAC) and pods (by id); the cloud's `rooms` and the
 * local table `Room` hold the same fields.
 */
data class Room(
    val id: String,
    val name: String? = null,
    val createdAt: String? = null,
    val locationId: String? = null,
    val devices: List<String> = emptyList(),
    val nodes: List<String> = emptyList(),
)
