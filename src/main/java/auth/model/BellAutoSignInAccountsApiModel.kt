/*
 * Holds a decoded auto sign-in response: the nested internet account sections plus a validation
 * token.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the short class name as this type's serialized identifier.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.remote.model.BellAutoSignInAccountsApiModel")
data class BellAutoSignInAccountsApiModel(
    val sections: BellAutoSignInSectionsInternetAccountsApiModel,
    val validationToken: String
)
