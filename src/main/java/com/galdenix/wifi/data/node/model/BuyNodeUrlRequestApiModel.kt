/*
 * Internal holder for six request strings, including client id, CSRF state code and scope; unlike
 * BuyNodeUrlApiModel, it has no serialization annotation.
 */
package com.galdenix.wifi.data.node.model

internal data class BuyNodeUrlRequestApiModel(
    val redirectUri: String,
    val clientId: String,
    val responseType: String,
    val responseFormat: String,
    val csrfStateCode: String,
    val authorizationScope: String
)
