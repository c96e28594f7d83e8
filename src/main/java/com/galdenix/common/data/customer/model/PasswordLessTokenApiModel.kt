/*
 * Serializable token with its id, a lifetime in seconds, an expiry value and a user id.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class PasswordLessTokenApiModel(
    val id: String,
    val timeToLiveSeconds: Int,
    val expireAt: Long,
    val userId: String
)
