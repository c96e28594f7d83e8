/*
 * Holds account details decoded from JSON; every field is optional and becomes null when its key
 * is missing.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
class PlumeAccountInformationApiModel(
    val accessToken: String? = null,
    val customerId: String? = null,
    val locationId: String? = null,
    val accountId: String? = null,
    val residentialGatewayId: String? = null,
    val reason: String? = null,
)
