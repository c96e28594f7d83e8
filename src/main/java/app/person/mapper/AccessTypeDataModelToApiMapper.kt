/*
 * Converts each access-type data value into the matching API access-type constant, one to one, by
 * overriding the mapping hook of the data-to-API base mapper.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import io.reactivex.DataToApiMapper

class AccessTypeDataModelToApiMapper : DataToApiMapper<AccessTypeDataModel, PersonAccessRightsApiModel.AccessType>() {
    /**
     * The when has no else branch, so any new data access type stops compilation here until it is
     * given an API constant.
     */
    override fun mapInternal(input: AccessTypeDataModel) = when (input) {
        AccessTypeDataModel.Admin -> PersonAccessRightsApiModel.AccessType.ADMIN
        AccessTypeDataModel.ReadOnly -> PersonAccessRightsApiModel.AccessType.READONLY
        AccessTypeDataModel.Owner -> PersonAccessRightsApiModel.AccessType.OWNER
        AccessTypeDataModel.None -> PersonAccessRightsApiModel.AccessType.NONE
    }
}
