/*
 * Serializable request body whose only field is a serial number string.
 */
package com.galdenix.common.data.nodeclaim.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeClaimRequestApiModel(val serialNumber: String)
