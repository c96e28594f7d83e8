/*
 * Translates each access-type data value into the domain access type, imported under the alias
 * PermissionDomainModel, with exactly one match per case.
 */
package app.person.mapper

import com.galdenix.wifi.data.person.model.AccessTypeDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.person.model.AccessTypeDomainModel as PermissionDomainModel

class AccessTypeDataModelToDomainMapper : DomainMapper<AccessTypeDataModel, PermissionDomainModel>() {
    /**
     * There is no else branch, so a new data case must be handled here before this compiles.
     */
    override fun mapInternal(input: AccessTypeDataModel) = when (input) {
        AccessTypeDataModel.Admin -> PermissionDomainModel.Admin
        AccessTypeDataModel.ReadOnly -> PermissionDomainModel.ReadOnly
        AccessTypeDataModel.Owner -> PermissionDomainModel.Owner
        AccessTypeDataModel.None -> PermissionDomainModel.None
    }
}
