/*
 * Each enum constant serializes to the string in the constant named by its annotation.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileTypeApiModel {
    @SerialName(PROFILE_TYPE_SMALLBUSINESS)
    SMALLBUSINESS,

    @SerialName(PROFILE_TYPE_AUTO)
    AUTO
}
