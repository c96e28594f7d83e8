/*
 * Immutable room name and id pair; the constructor takes name first, then id.
 */
package com.zenlafen.plume.domain.entity.notification

data class RoomPayLoad(
    val name: String,
    val id: String
)
