package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellSectionsApiModel as SectionsApiModel
import io.reactivex.a_2
import bell.auth.model.BellAutoSignInSectionsInternetAccountsDataModel as AutoSignInSectionsInternetAccountsDataModel

class AutoSignInInternetAccountsDataToApiMapper(private val bellAutoSignInInternetAccountsDataToApiMapper: AutoSignInInternetAccountDataToApiMapper) : a_2<AutoSignInSectionsInternetAccountsDataModel, SectionsApiModel>() {
    override fun e(input: AutoSignInSectionsInternetAccountsDataModel): SectionsApiModel {
        return SectionsApiModel(
            input.internetAccounts.map {
                bellAutoSignInInternetAccountsDataToApiMapper.g(it)
            }
        )
    }
}
