/*
 * Translates a domain account status back into the data-layer status, the reverse of the
 * data-to-domain account status mapper, using the same two cases.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.domain.person.model.AccountStatusDomainModel

/***
 * Mapper class that maps [AccountStatusDomainModel] to [AccountStatusDataModel]
 */
internal class AccountStatusDomainToDataModelMapper : BaseMapperDecoder<AccountStatusDomainModel, AccountStatusDataModel>() {

    override fun mapValue(input: AccountStatusDomainModel): AccountStatusDataModel {
        // The when has no else branch and names every domain status, so a new domain status value
        // needs a matching branch here before this compiles.
        return when (input as AccountStatusDomainModel) {
            AccountStatusDomainModel.Active -> AccountStatusDataModel.Active
            AccountStatusDomainModel.Pending -> AccountStatusDataModel.Pending
        }
    }
}
