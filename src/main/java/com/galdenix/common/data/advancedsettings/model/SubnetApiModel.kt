/*
 * Serializable payload holding one subnet value as a string, keyed "subnet".
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class SubnetApiModel(
    val subnet: String
)
