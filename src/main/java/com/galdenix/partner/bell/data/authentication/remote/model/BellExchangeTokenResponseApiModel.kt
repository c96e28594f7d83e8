/*
 * Serializable response that decodes the accounts field into an array of account information
 * records.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class BellExchangeTokenResponseApiModel(
    val accounts: Array<BellAccountInformationApiModel>
)
