/*
 * Converts a device approval from its data model to its domain form, with
 * NetworkAccessIdModelToDomainMapper supplying the network access type.
 */
package app.networkaccess.data

import domainmapper.DomainMapper
import networkdata.DeviceApprovalDataModel
import accessdomain.DeviceApprovalDomain

class DeviceApprovalMapper(
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdModelToDomainMapper
) : DomainMapper<DeviceApprovalDataModel, DeviceApprovalDomain>() {
    /**
     * By that mapper's when, Custom("office") becomes Guest and Secure becomes Primary.
     */
    override fun mapInternal(input: DeviceApprovalDataModel): DeviceApprovalDomain {
        // Only model is converted, via NetworkAccessIdModelToDomainMapper. The id, name and
        // devicesIds pass through unchanged.
        return DeviceApprovalDomain(
            id = input.id,
            name = input.name,
            model = networkAccessIdDataToDomainMapper.map(input.model),
            devicesIds = input.devicesIds
        )
    }
}
