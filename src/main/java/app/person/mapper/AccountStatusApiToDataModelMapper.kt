package app.person.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.person.model.AccountStatusDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel

/**
 * The result depends on the declaration order of AccountStatus, so reordering its constants
 * changes which one maps to pending.
 */
class AccountStatusApiToDataModelMapper : ApiToDataMapper<PersonAccessRightsApiModel.AccountStatus, AccountStatusDataModel>() {
    // Only the first status constant maps to pending; every other one is active
    override fun mapInternal(input: PersonAccessRightsApiModel.AccountStatus) =
        if (input.ordinal != 0) AccountStatusDataModel.Active else AccountStatusDataModel.Pending
}
