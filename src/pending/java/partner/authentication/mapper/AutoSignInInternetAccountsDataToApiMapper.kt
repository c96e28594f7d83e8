/*
 * Converts the internet accounts of an auto sign-in section into a SectionsApiModel. Each account
 * goes through AutoSignInInternetAccountDataToApiMapper, which keeps only accountId and
 * organization.
 */
package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellSectionsApiModel as SectionsApiModel
import io.reactivex.DataToApiMapper
import bell.auth.model.BellAutoSignInSectionsInternetAccountsDataModel as AutoSignInSectionsInternetAccountsDataModel

class AutoSignInInternetAccountsDataToApiMapper(private val bellAutoSignInInternetAccountsDataToApiMapper: AutoSignInInternetAccountDataToApiMapper) : DataToApiMapper<AutoSignInSectionsInternetAccountsDataModel, SectionsApiModel>() {
    override fun mapInternal(input: AutoSignInSectionsInternetAccountsDataModel): SectionsApiModel {
        return SectionsApiModel(
            input.internetAccounts.map {
                // Order is kept, and an empty list gives a SectionsApiModel with no accounts.
                bellAutoSignInInternetAccountsDataToApiMapper.map(it)
            }
        )
    }
}
