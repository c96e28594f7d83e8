/*
 * Serializable login request bundling requested sections, auth methods, a collection of credential
 * records and the account type.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BellLoginRequestApiModel(
    val sections: Collection<String>,
    val authMethods: Collection<String>,
    val credentials: Collection<BellCredentialsApiModel>,
    val accountType: BellAccountTypeApiModel
)
