/*
 * Converts one internet-account API model into its data model by passing its id, organization and
 * description positionally to the constructor, with no filtering or defaults.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import auth.model.BellAutoSignInInternetAccountsApiModel as AutoSignInInternetAccountsApiModel
import partner.account.model.AutoSignInInternetAccountsDataModel

class AutoSignInInternetAccountApiToDataMapper : ApiToDataMapper<AutoSignInInternetAccountsApiModel, AutoSignInInternetAccountsDataModel>() {
    override fun mapInternal(input: AutoSignInInternetAccountsApiModel): AutoSignInInternetAccountsDataModel {
        return AutoSignInInternetAccountsDataModel(
            input.id, input.organization, input.description
        )
    }
}
