package partner.authentication.mapper

import android.support.v4.media.b_2
import auth.model.BellAutoSignInInternetAccountsApiModel as AutoSignInInternetAccountsApiModel
import partner.account.model.AutoSignInInternetAccountsDataModel

class AutoSignInInternetAccountApiToDataMapper : b_2<AutoSignInInternetAccountsApiModel, AutoSignInInternetAccountsDataModel>() {
    override fun q(input: AutoSignInInternetAccountsApiModel): AutoSignInInternetAccountsDataModel {
        // Positional arguments must stay in the data model's constructor order: id, organization,
        // description.
        return AutoSignInInternetAccountsDataModel(
            input.id, input.organization, input.description
        )
    }
}
