/*
 * Picks which of two remote validators handles a sign-in. authenticate forwards the whole request
 * to the validator chosen by its account type and returns that result unchanged. signIn involves
 * no choice. Both calls are suspending and add no handling around the validator calls.
 */
package app.bell.login

import com.galdenix.partner.bell.data.authentication.remote.RemoteAuthenticationValidator
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import bell.auth.model.BellAutoSignInAccountsDataModel
import bell.auth.model.BellSignInRequestDataModel
import bell.auth.model.BellSignInResultDataModel

internal class LoginAuthenticatorRouter(
    private val defaultBellAuthenticator: RemoteAuthenticationValidator,
    private val manitobaBellAuthenticator: RemoteAuthenticationValidator
) : LoginAuthenticator {

    override suspend fun authenticate(request: BellSignInRequestDataModel): BellSignInResultDataModel {
        // The when has no else branch, so these five cases are all the account types. Only the Mts
        // type goes to the second validator.
        return when (request.accountType) {
            LoginAccountTypeDataModel.BellAtlanticAccountType,
            LoginAccountTypeDataModel.BellResidentialCentralAlternateAccountType,
            LoginAccountTypeDataModel.BellResidentialCentralAccountType,
            LoginAccountTypeDataModel.BellSmallBusinessCentralAccountType -> defaultBellAuthenticator.authenticate(request)
            is LoginAccountTypeDataModel.BellResidentialMtsAccountType -> manitobaBellAuthenticator.authenticate(request)
        }
    }

    /**
     * Always uses the default validator's session-based call, whatever accounts are passed.
     */
    override suspend fun signIn(accounts: BellAutoSignInAccountsDataModel): BellSignInResultDataModel {
        return defaultBellAuthenticator.authenticateWithSession(accounts)
    }
}
