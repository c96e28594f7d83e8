/*
 * Converts a sections API model into its data model by mapping every entry of its internetAccounts
 * list through the single-account mapper given at construction.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import auth.model.BellAutoSignInSectionsInternetAccountsApiModel as AutoSignInSectionsInternetAccountsApiModel
import bell.auth.model.BellAutoSignInSectionsInternetAccountsDataModel as AutoSignInSectionsInternetAccountsDataModel

class AutoSignInInternetAccountsApiToDataMapper(private val bellAutoSignInInternetAccountsApiToDataMapper: AutoSignInInternetAccountApiToDataMapper) :
    ApiToDataMapper<AutoSignInSectionsInternetAccountsApiModel, AutoSignInSectionsInternetAccountsDataModel>() {
    override fun mapInternal(input: AutoSignInSectionsInternetAccountsApiModel): AutoSignInSectionsInternetAccountsDataModel {
        return AutoSignInSectionsInternetAccountsDataModel(
            input.internetAccounts.map {
                // Each element goes through the injected mapper's toData, so the result keeps the
                // list's order and size, and an empty list yields an empty list.
                bellAutoSignInInternetAccountsApiToDataMapper.toData(it)
            }
        )
    }
}
