/*
 * Converts an approve-devices domain request into its data model: the network id goes through
 * DomainToDataModelMapper, so a Flex id is sent as Secondary, while the device ids pass through
 * unchanged.
 */
package app.networkaccess.data

import app.data.serialization.BaseMapperDecoder
import networkdomain.ApproveDevicesRequestDomain

class ApproveDevicesRequestMapper(
    private val networkAccessIdDomainToDataModelMapper: DomainToDataModelMapper
) : BaseMapperDecoder<ApproveDevicesRequestDomain, ApproveDevicesRequestDataModel>() {
    override fun mapValue(input: ApproveDevicesRequestDomain): ApproveDevicesRequestDataModel {
        return ApproveDevicesRequestDataModel(
            networkId = networkAccessIdDomainToDataModelMapper.toData(input.networkId),
            devicesIds = input.devicesIds
        )
    }
}
