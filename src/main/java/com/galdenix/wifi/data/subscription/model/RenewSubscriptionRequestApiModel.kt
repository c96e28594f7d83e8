/*
 * Request fields for renewing a subscription, including userInfo, which the data model lacks.
 */
package com.galdenix.wifi.data.subscription.model

data class RenewSubscriptionRequestApiModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val userInfo: String,
    val provisionedAccessToken: String,
)
