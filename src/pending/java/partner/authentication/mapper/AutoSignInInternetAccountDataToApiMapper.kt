/*
 * Maps an internet-account data model back into the account-information API model, carrying only
 * the account id and organization, so the data model's description is not included in the result.
 */
package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountInformationApiModel as AccountInformationApiModel
import io.reactivex.DataToApiMapper
import partner.account.model.AutoSignInInternetAccountsDataModel

class AutoSignInInternetAccountDataToApiMapper : DataToApiMapper<AutoSignInInternetAccountsDataModel, AccountInformationApiModel>() {
    override fun mapInternal(input: AutoSignInInternetAccountsDataModel): AccountInformationApiModel {
        return AccountInformationApiModel(
            accountId = input.accountId, organization = input.organization
        )
    }
}
