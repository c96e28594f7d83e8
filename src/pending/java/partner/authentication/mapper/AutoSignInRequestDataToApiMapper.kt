/*
 * Builds the Manitoba login request body for auto sign-in from a sign-in request. Both credential
 * strings are copied as given, with no trimming or checks.
 */
package partner.authentication.mapper

import auth.model.BellManitobaLoginRequestApiModel as ManitobaLoginRequestApiModel
import io.reactivex.DataToApiMapper
import partner.auth.model.SignInRequestDataModel

class AutoSignInRequestDataToApiMapper : DataToApiMapper<SignInRequestDataModel, ManitobaLoginRequestApiModel>() {
    override fun mapInternal(input: SignInRequestDataModel): ManitobaLoginRequestApiModel {
        // Only username and password are sent. The request's accountType is dropped.
        return ManitobaLoginRequestApiModel(
            username = input.username,
            password = input.password
        )
    }
}
