/*
 * Wraps the collection of internet accounts that the accounts response nests under its sections
 * field.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An empty internetAccounts list decodes normally, but a missing internetAccounts key makes
 * decoding fail.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellAutoSignInSectionsInternetAccountsApiModel")
data class BellAutoSignInSectionsInternetAccountsApiModel(
    val internetAccounts: Collection<BellAutoSignInInternetAccountsApiModel>
)
