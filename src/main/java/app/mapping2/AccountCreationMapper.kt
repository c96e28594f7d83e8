/*
 * Builds an account-creation request from an email, a reset-password link and a profile type. The
 * profile type is converted to its API form by the injected mapper and nested inside the account
 * details.
 */
package app.mapping2

import accountdata.AccountDetails
import app.location.mapping2.ProfileTypeDataToApiMapper
import com.galdenix.common.data.location.model.ProfileTypeDataModel
import customerrequest.AccountCreationRequest
import io.reactivex.DataToApiMapper

class AccountCreationMapper(
    private val locationProfileTypeDataToApiModelMapper: ProfileTypeDataToApiMapper
) : DataToApiMapper<AccountCreationMapper.MapperInput, AccountCreationRequest>() {

    /**
     * Bundles the three values into one input, because the base mapper takes a single input.
     */
    data class MapperInput(val email: String, val resetPasswordLink: String, val profile: ProfileTypeDataModel)

    override fun mapInternal(input: MapperInput): AccountCreationRequest = AccountCreationRequest(
        email = input.email,
        accountDetails = AccountDetails(
            resetPasswordLink = input.resetPasswordLink,
            profile = locationProfileTypeDataToApiModelMapper.map(input.profile)
        )
    )
}
