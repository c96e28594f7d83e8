package authentication.mapper

import android.support.v4.media.b_2
import authenticationdata.AuthenticationUser
import com.galdenix.authentication.datasource.model.CustomerModel

class AuthenticationUserMapper : b_2<CustomerModel, AuthenticationUser>() {

    /**
     * The customer id becomes the login token, and the account id becomes the user id. Swapping
     * the two would mix them up.
     */
    override fun q(input: CustomerModel): AuthenticationUser =
        AuthenticationUser(loginToken = input.id, id = input.account.id)

}
