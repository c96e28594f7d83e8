/*
 * Flattens an account API model into the account data model, taking accountId from the top level
 * and the other four fields from its optional details block.
 */
package partner.authentication.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountInformationApiModel as AccountInformationApiModel
import partner.account.model.AccountInformationDataModel

class AccountApiToDataMapper : ApiToDataMapper<AccountInformationApiModel, AccountInformationDataModel>() {
    override fun mapInternal(input: AccountInformationApiModel): AccountInformationDataModel {
        return AccountInformationDataModel(
            accountId = input.accountId,
            customerId = input.details?.customerId.orEmpty(),
            locationId = input.details?.locationId.orEmpty(),
            licenseKey = input.details?.accessToken.orEmpty(),
            accountHash = input.details?.accountId.orEmpty()
        )
    }
}
