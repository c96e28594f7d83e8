package partner.auth.model

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import partner.account.model.AccountInformationDataModel

/**
 * What a partner sign-in brings back: the account type signed in with, the accounts of the user
 * (each with its customer, location and token), and whether the session can be refreshed.
 */
data class SignInResultDataModel(
    val accountType: LoginAccountTypeDataModel,
    val accounts: List<AccountInformationDataModel>,
    val refreshTokenState: RefreshTokenState,
)
