/*
 * Maps a domain access type, aliased as PermissionDomainModel, back to its data-model counterpart,
 * reversing AccessTypeDataModelToDomainMapper.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.domain.person.model.AccessTypeDomainModel as PermissionDomainModel

class AccessTypeDomainToDataModelMapper : BaseMapperDecoder<PermissionDomainModel, AccessTypeDataModel>() {
    /**
     * Each of the four domain cases has its own branch and there is no else, so the mapping stays
     * total and one to one.
     */
    override fun mapValue(input: PermissionDomainModel) = when (input) {
        PermissionDomainModel.Admin -> AccessTypeDataModel.Admin
        PermissionDomainModel.ReadOnly -> AccessTypeDataModel.ReadOnly
        PermissionDomainModel.Owner -> AccessTypeDataModel.Owner
        PermissionDomainModel.None -> AccessTypeDataModel.None
    }
}
