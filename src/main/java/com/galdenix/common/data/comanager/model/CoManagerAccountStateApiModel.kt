/*
 * Enum that kotlinx.serialization maps to and from the lowercase strings "pending" and "active".
 */
package com.galdenix.common.data.comanager.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CoManagerAccountStateApiModel {

    @SerialName("pending")
    Pending,

    @SerialName("active")
    Active

}
