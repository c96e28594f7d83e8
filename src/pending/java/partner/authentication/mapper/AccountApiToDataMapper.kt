package partner.authentication.mapper

import android.support.v4.media.b_2
import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountInformationApiModel as AccountInformationApiModel
import partner.account.model.AccountInformationDataModel

class AccountApiToDataMapper : b_2<AccountInformationApiModel, AccountInformationDataModel>() {
    override fun q(input: AccountInformationApiModel): AccountInformationDataModel {
        // When details is null, all four derived fields become empty strings. accountHash comes
        // from details.accountId, not the top-level accountId.
        return AccountInformationDataModel(
            accountId = input.accountId,
            customerId = input.details?.customerId.orEmpty(),
            locationId = input.details?.locationId.orEmpty(),
            licenseKey = input.details?.accessToken.orEmpty(),
            accountHash = input.details?.accountId.orEmpty()
        )
    }
}
