package partner.authentication.mapper

import auth.model.BellManitobaLoginRequestApiModel as ManitobaLoginRequestApiModel
import io.reactivex.a_2
import partner.auth.model.SignInRequestDataModel

class AutoSignInRequestDataToApiMapper : a_2<SignInRequestDataModel, ManitobaLoginRequestApiModel>() {
    override fun e(input: SignInRequestDataModel): ManitobaLoginRequestApiModel {
        // Only username and password are sent. The request's accountType is dropped.
        return ManitobaLoginRequestApiModel(
            username = input.username,
            password = input.password
        )
    }
}
