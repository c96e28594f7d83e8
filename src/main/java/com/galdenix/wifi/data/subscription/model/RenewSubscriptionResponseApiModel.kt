/*
 * Serializable renewal response that holds a single authorization code.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
data class RenewSubscriptionResponseApiModel(
    val authorizationCode: String,
)
