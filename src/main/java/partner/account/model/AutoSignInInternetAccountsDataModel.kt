/*
 * Serializable description of one auto sign-in internet account, holding its identifier,
 * organization and description, under an explicitly set serial name.
 */
package partner.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.partner.bell.data.authentication.model.BellAutoSignInInternetAccountsDataModel")
public class AutoSignInInternetAccountsDataModel(val accountId: String, val organization: String, val description: String)
