package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellCredentialsApiModel as CredentialsApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.BellLoginResponseApiModel as LoginResponseApiModel
import io.reactivex.DataToApiMapper
import partner.account.model.AutoSignInAccountsDataModel

/**
 * Rebuilds a login response API model from stored auto sign-in account data. Sections are handed
 * to AutoSignInInternetAccountsDataToApiMapper, which maps each internet account in turn.
 * AutoSignInSectionsInternetAccountsDataToApiMapper uses this result as the selectedSection of an
 * exchange-token request.
 */
class AutoSignInSectionsDataToApiMapper(private val bellAutoSignInSectionsDataToApiMapper: AutoSignInInternetAccountsDataToApiMapper) : DataToApiMapper<AutoSignInAccountsDataModel, LoginResponseApiModel>() {
    override fun mapInternal(input: AutoSignInAccountsDataModel): LoginResponseApiModel {
        // credentials is always an empty array. Only sections and validationToken come from the
        // input.
        return LoginResponseApiModel(
            sections = bellAutoSignInSectionsDataToApiMapper.map(input.sections),
            validationToken = input.validationToken,
            credentials = emptyArray<CredentialsApiModel>()
        )
    }
}
