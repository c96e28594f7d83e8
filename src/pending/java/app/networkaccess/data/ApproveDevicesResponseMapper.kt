/*
 * Converts an approve-devices domain response into its data model, turning the device ids into a
 * List with toList().
 */
package app.networkaccess.data

import app.data.serialization.BaseMapperDecoder
import networkdata.ApproveDevicesResponseDataModel
import networkdomain.ApproveDevicesResponseDomain

class ApproveDevicesResponseMapper : BaseMapperDecoder<ApproveDevicesResponseDomain, ApproveDevicesResponseDataModel>() {
    override fun mapValue(input: ApproveDevicesResponseDomain): ApproveDevicesResponseDataModel {
        return ApproveDevicesResponseDataModel(
            devicesIds = input.devicesIds.toList()
        )
    }
}
