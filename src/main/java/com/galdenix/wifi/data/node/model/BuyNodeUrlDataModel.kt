/*
 * Public model with the same three string fields as the internal, serializable BuyNodeUrlApiModel.
 */
package com.galdenix.wifi.data.node.model

data class BuyNodeUrlDataModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String
)
