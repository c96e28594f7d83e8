/*
 * Immutable holder for a redirect URI, authorization code and public base URL, marked for
 * kotlinx.serialization under its property names.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BuyNodeUrlApiModel(
    val redirectUri: String,
    val authorizationCode: String,
    val publicBaseUrl: String
)
