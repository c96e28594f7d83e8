/*
 * Wraps a required WpaMode list; it has no default, so decoding needs it.
 */
package com.galdenix.common.data.model.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class WpaCapabilitiesApiModel(
    val wpaModes: List<WpaMode>,
)
