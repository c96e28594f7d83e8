/*
 * Holds the DNS category blocking Capability, null unless present in data.
 */
package com.galdenix.common.data.model.capabilities

import kotlinx.serialization.Serializable

@Serializable
class Security {
    var dnsCategoryBlocking: Capability? = null
}
