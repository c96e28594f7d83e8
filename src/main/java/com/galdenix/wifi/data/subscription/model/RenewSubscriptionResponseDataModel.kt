/*
 * Data-layer copy of the renewal response's single authorization code.
 */
package com.galdenix.wifi.data.subscription.model

data class RenewSubscriptionResponseDataModel(
    val authorizationCode: String,
)
