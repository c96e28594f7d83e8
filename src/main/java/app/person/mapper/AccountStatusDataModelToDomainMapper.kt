/*
 * Translates a data-layer account status into the matching domain status, with Active mapped to
 * Active and Pending mapped to Pending.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.person.model.AccountStatusDomainModel

/***
 * Mapper class that maps [AccountStatusDataModel] to [AccountStatusDomainModel]
 */
internal class AccountStatusDataModelToDomainMapper : DomainMapper<Any?, AccountStatusDomainModel>() {

    override fun mapInternal(input: Any?): AccountStatusDomainModel {
        // The cast is unchecked, so any input that is not an AccountStatusDataModel, null
        // included, throws before the when runs. The when covers both cases and has no else
        // branch.
        return when (input as AccountStatusDataModel) {
            AccountStatusDataModel.Active -> AccountStatusDomainModel.Active
            AccountStatusDataModel.Pending -> AccountStatusDomainModel.Pending
        }
    }
}
