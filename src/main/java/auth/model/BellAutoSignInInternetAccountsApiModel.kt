/*
 * Describes one internet account offered for auto sign-in, with its id, organization and
 * description.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so decoding fails if any is missing.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellAutoSignInInternetAccountsApiModel")
data class BellAutoSignInInternetAccountsApiModel(
    val id: String,
    val organization: String,
    val description: String
)
