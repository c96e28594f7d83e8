/*
 * Lists the login input kinds as a sealed hierarchy, so a when over LoginInputType can cover every
 * case without an else; only Sso and UsernameAndPasswordWithAccountTypes carry data.
 */
package launch

import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel

sealed class LoginInputType {
    object Password : LoginInputType()
    object Google : LoginInputType()
    object Apple : LoginInputType()
    data class Sso(
        val partnerId: String,
        val isSessionShareEnabled: Boolean
    ) : LoginInputType() {
        /**
         * With no arguments, partnerId is empty and session sharing is on; the one-argument form
         * below turns sharing off instead.
         */
        constructor() : this(
            partnerId = "",
            isSessionShareEnabled = true
        )

        constructor(partnerId: String) : this(
            partnerId = partnerId,
            isSessionShareEnabled = false
        )
    }

    object Other : LoginInputType()

    data class UsernameAndPasswordWithAccountTypes(
        val accountTypes: Collection<LoginAccountTypeDataModel>
    ) : LoginInputType()
}
