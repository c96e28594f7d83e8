/*
 * Serializable flag with an optional reason; defaults to not disabled, no reason.
 */
package com.galdenix.common.data.model.capabilities

import kotlinx.serialization.Serializable

@Serializable
class Capability {
    var disabled: Boolean = false
    var reason: String? = null
}
