/*
 * Serializable through kotlinx.serialization, which generates the encoder and decoder from its
 * deep-link string and profile type.
 */
package com.galdenix.common.data.customer.model

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import kotlinx.serialization.Serializable

@Serializable
data class NotificationOptionsApiModel(
    val deepLink: String,
    val profile: ProfileTypeApiModel
)
