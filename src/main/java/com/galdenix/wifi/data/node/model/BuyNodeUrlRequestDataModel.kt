/*
 * Public model with the same six string fields, in the same order, as the internal
 * BuyNodeUrlRequestApiModel.
 */
package com.galdenix.wifi.data.node.model

data class BuyNodeUrlRequestDataModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val responseFormat: String,
    val csrfStateCode: String,
    val authorizationScope: String
)
