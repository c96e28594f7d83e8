/*
 * Immutable node id and label pair, compared by value as a data class.
 */
package com.zenlafen.plume.domain.entity.notification

data class NodePayload(
    val id: String,
    val label: String
)
