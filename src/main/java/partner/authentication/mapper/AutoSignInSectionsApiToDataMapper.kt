package partner.authentication.mapper

import android.support.v4.media.b_2
import auth.model.BellAutoSignInAccountsApiModel as AutoSignInAccountsApiModel
import partner.account.model.AutoSignInAccountsDataModel

class AutoSignInSectionsApiToDataMapper(private val bellAutoSignInSectionsInternetAccountsApiToDataMapper: AutoSignInInternetAccountsApiToDataMapper) : b_2<AutoSignInAccountsApiModel, AutoSignInAccountsDataModel>() {
    override fun q(input: AutoSignInAccountsApiModel): AutoSignInAccountsDataModel {
        // validationToken passes through unchanged. sections go to the injected accounts mapper.
        return AutoSignInAccountsDataModel(
            bellAutoSignInSectionsInternetAccountsApiToDataMapper.v(input.sections), input.validationToken
        )
    }
}
