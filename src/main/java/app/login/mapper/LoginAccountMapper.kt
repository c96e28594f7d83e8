/*
 * Copies a login's email, password, biometrics flag and auto sign-in flag field by field into
 * domain account settings, without checking or changing them.
 */
package app.login.mapper

import domain.AccountSettings
import mapper.DomainMapper
import model.Login

class LoginAccountMapper : DomainMapper<Login, AccountSettings>() {
    override fun mapInternal(from: Login): AccountSettings =
        AccountSettings(
            email = from.email,
            password = from.password,
            useBiometrics = from.useBiometrics,
            autoSignIn = from.autoSignIn
        )
}
