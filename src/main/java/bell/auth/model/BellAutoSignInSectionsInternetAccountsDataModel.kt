/*
 * Wraps a collection of auto sign-in internet account models as one serializable value.
 */
package bell.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the encoded type name instead of the package-based default.
 */
@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellAutoSignInSectionsInternetAccountsDataModel")
class BellAutoSignInSectionsInternetAccountsDataModel(
    val internetAccounts: Collection<BellAutoSignInInternetAccountsDataModel>
)
