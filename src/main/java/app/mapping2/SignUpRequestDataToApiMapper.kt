package app.mapping2

import android.support.v4.media.ApiToDataMapper
import model.SignUpRequestApiModel
import model.SignUpRequestDataModel

class SignUpRequestDataToApiMapper : ApiToDataMapper<SignUpRequestApiModel, SignUpRequestDataModel>() {
    override fun mapInternal(input: SignUpRequestApiModel): SignUpRequestDataModel {
        // expiresAt is now plus expiresIn times 1000, so 3600 ends an hour from now; lastName and
        // accountId come from input.user.
        return SignUpRequestDataModel(
            firstName = input.firstName,
            middleName = input.middleName,
            lastName = input.user.lastName,
            accountId = input.user.accountId,
            expiresAt = System.currentTimeMillis() + 1000 * input.expiresIn
        )
    }
}
