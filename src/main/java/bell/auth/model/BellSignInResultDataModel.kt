/*
 * Outcome of a sign-in: the account type, the accounts returned and whether token refresh is
 * enabled.
 */
package bell.auth.model

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel

data class BellSignInResultDataModel(
    val accountType: LoginAccountTypeDataModel,
    val bellAccounts: Collection<BellAccountInformationDataModel>,
    val refreshTokenState: BellRefreshTokenState
)
