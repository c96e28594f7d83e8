/*
 * Renewal request fields as held in the data layer, without userInfo.
 */
package com.galdenix.wifi.data.subscription.model

data class RenewSubscriptionRequestDataModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val provisionedAccessToken: String,
)
