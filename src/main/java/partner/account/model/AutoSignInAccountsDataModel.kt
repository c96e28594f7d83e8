/*
 * Serializable container that pairs auto sign-in internet account sections with a validation
 * token, under an explicitly set serial name.
 */
package partner.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellAutoSignInAccountsDataModel")
public class AutoSignInAccountsDataModel(
    val sections: AutoSignInSectionsInternetAccountsDataModel,
    val validationToken: String,
)
