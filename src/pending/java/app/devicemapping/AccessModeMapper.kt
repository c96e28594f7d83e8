/*
 * Maps the data-layer access mode to the domain access mode without carrying any quarantine
 * details.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import devicedomain.Device
import domainmapper.DomainMapper

internal class AccessModeMapper : DomainMapper<DeviceDataModel.AccessMode, Device.AccessMode>() {

    override fun mapInternal(input: DeviceDataModel.AccessMode): Device.AccessMode {
        // A Quarantined input yields Quarantined() with its default arguments, dropping enabled
        // and the responses. APPROVED and any unlisted value fall through to Approved.
        return when {
            input == DeviceDataModel.AccessMode.BLOCKED -> Device.AccessMode.Blocked
            input == DeviceDataModel.AccessMode.UNAPPROVED -> Device.AccessMode.Unapproved
            input is DeviceDataModel.AccessMode.Quarantined -> Device.AccessMode.Quarantined()
            else -> Device.AccessMode.Approved
        }
    }
}
