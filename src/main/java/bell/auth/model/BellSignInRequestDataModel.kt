/*
 * Carries the credentials, account type and auto sign-in flag for one sign-in request.
 */
package bell.auth.model

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel

data class BellSignInRequestDataModel(
    val username: String,
    val password: String,
    val accountType: LoginAccountTypeDataModel,
    val isAutoSignIn: Boolean
)
