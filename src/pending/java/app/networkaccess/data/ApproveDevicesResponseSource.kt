/*
 * Maps a raw approve-devices response to its API form by passing the device ids field across
 * unchanged; no other fields are involved.
 */
package app.networkaccess.data

import io.reactivex.DataToApiMapper
import networkapi.ApproveDevicesResponseApi
import networkremote.ApproveDevicesResponseRaw

class ApproveDevicesResponseSource : DataToApiMapper<ApproveDevicesResponseRaw, ApproveDevicesResponseApi>() {
    override fun mapInternal(input: ApproveDevicesResponseRaw): ApproveDevicesResponseApi {
        return ApproveDevicesResponseApi(
            devicesIds = input.devicesIds
        )
    }
}
