/*
 * Turns each API access-type constant into the data-model access type, reversing
 * AccessTypeDataModelToApiMapper. For example, ADMIN maps to Admin here, and that mapper turns it
 * back into ADMIN.
 */
package app.person.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel

class ApiAccessTypeToDataModelMapper : ApiToDataMapper<PersonAccessRightsApiModel.AccessType, AccessTypeDataModel>() {
    /**
     * With no else branch, an unlisted API constant stops compilation instead of falling through
     * to a default.
     */
    override fun mapInternal(input: PersonAccessRightsApiModel.AccessType) = when (input) {
        PersonAccessRightsApiModel.AccessType.ADMIN -> AccessTypeDataModel.Admin
        PersonAccessRightsApiModel.AccessType.READONLY -> AccessTypeDataModel.ReadOnly
        PersonAccessRightsApiModel.AccessType.OWNER -> AccessTypeDataModel.Owner
        PersonAccessRightsApiModel.AccessType.NONE -> AccessTypeDataModel.None
    }
}
