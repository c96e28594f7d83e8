/*
 * Turns a CustomerModel into an AuthenticationUser: the customer's own id becomes the login token,
 * and the nested account id becomes the user id.
 */
package authentication.mapper

import android.support.v4.media.ApiToDataMapper
import authenticationdata.AuthenticationUser
import com.galdenix.authentication.datasource.model.CustomerModel

class AuthenticationUserMapper : ApiToDataMapper<CustomerModel, AuthenticationUser>() {

    override fun mapInternal(input: CustomerModel): AuthenticationUser =
        AuthenticationUser(loginToken = input.id, id = input.account.id)

}
