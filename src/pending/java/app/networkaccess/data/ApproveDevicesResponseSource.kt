package app.networkaccess.data

import io.reactivex.a_2
import networkapi.ApproveDevicesResponseApi
import networkremote.ApproveDevicesResponseRaw

class ApproveDevicesResponseSource : a_2<ApproveDevicesResponseRaw, ApproveDevicesResponseApi>() {
    override fun e(input: ApproveDevicesResponseRaw): ApproveDevicesResponseApi {
        // devicesIds is passed on as the raw response holds it, with no filtering.
        return ApproveDevicesResponseApi(
            devicesIds = input.devicesIds
        )
    }
}
