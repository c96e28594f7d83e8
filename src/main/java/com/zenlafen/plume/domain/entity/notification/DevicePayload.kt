/*
 * Immutable device name and MAC pair, compared by value as a data class.
 */
package com.zenlafen.plume.domain.entity.notification

data class DevicePayload(
    val name: String,
    val mac: String
)
