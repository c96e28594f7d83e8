/*
 * Serializable profile carrying a single type string, which kotlinx.serialization encodes under
 * the key "type".
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileApiModel(val type: String)
