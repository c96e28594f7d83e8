/*
 * Builds the top-level accounts data model from the API model by handing the sections to the
 * injected sections mapper and copying the validation token through unchanged as the second
 * constructor argument.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import auth.model.BellAutoSignInAccountsApiModel as AutoSignInAccountsApiModel
import partner.account.model.AutoSignInAccountsDataModel

class AutoSignInSectionsApiToDataMapper(private val bellAutoSignInSectionsInternetAccountsApiToDataMapper: AutoSignInInternetAccountsApiToDataMapper) : ApiToDataMapper<AutoSignInAccountsApiModel, AutoSignInAccountsDataModel>() {
    override fun mapInternal(input: AutoSignInAccountsApiModel): AutoSignInAccountsDataModel {
        return AutoSignInAccountsDataModel(
            bellAutoSignInSectionsInternetAccountsApiToDataMapper.toData(input.sections), input.validationToken
        )
    }
}
