package partner.authentication.mapper

import android.support.v4.media.b_2
import auth.model.BellAutoSignInSectionsInternetAccountsApiModel as AutoSignInSectionsInternetAccountsApiModel
import bell.auth.model.BellAutoSignInSectionsInternetAccountsDataModel as AutoSignInSectionsInternetAccountsDataModel

class AutoSignInInternetAccountsApiToDataMapper(private val bellAutoSignInInternetAccountsApiToDataMapper: AutoSignInInternetAccountApiToDataMapper) :
    b_2<AutoSignInSectionsInternetAccountsApiModel, AutoSignInSectionsInternetAccountsDataModel>() {
    override fun q(input: AutoSignInSectionsInternetAccountsApiModel): AutoSignInSectionsInternetAccountsDataModel {
        return AutoSignInSectionsInternetAccountsDataModel(
            input.internetAccounts.map {
                bellAutoSignInInternetAccountsApiToDataMapper.v(it)
            }
        )
    }
}
