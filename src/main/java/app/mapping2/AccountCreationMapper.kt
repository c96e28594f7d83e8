package app.mapping2

import accountdata.AccountDetails
import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import customerrequest.AccountCreationRequest
import io.reactivex.a_2

class AccountCreationMapper(
    private val locationProfileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
) : a_2<AccountCreationMapper.MapperInput, AccountCreationRequest>() {

    data class MapperInput(val email: String, val resetPasswordLink: String, val profile: ProfileTypeDataModel)

    /**
     * Link and profile are nested under account details, with the profile converted to its API
     * form.
     */
    override fun e(input: MapperInput): AccountCreationRequest = AccountCreationRequest(
        email = input.email,
        accountDetails = AccountDetails(
            resetPasswordLink = input.resetPasswordLink,
            profile = locationProfileTypeDataToApiModelMapper.g(input.profile)
        )
    )
}
