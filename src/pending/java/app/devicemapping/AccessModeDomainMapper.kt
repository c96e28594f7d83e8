/*
 * Maps the data-layer device access mode to the domain access mode, handing each quarantine
 * response to the injected QuarantineResponseDataToDomainMapper.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import devicedomain.Device
import domainmapper.DomainMapper
import quarantine.QuarantineResponseDataToDomainMapper

class AccessModeDomainMapper(
    private val quarantineResponseDataToDomainMapper: QuarantineResponseDataToDomainMapper
) : DomainMapper<DeviceDataModel.AccessMode, Device.AccessMode>() {

    /**
     * Approved, Blocked and Unapproved map one to one. Quarantined keeps its enabled flag and maps
     * its responses in list order, so an empty response list gives an empty domain list.
     */
    override fun mapInternal(input: DeviceDataModel.AccessMode): Device.AccessMode = when (input) {
        DeviceDataModel.AccessMode.APPROVED -> Device.AccessMode.Approved
        DeviceDataModel.AccessMode.BLOCKED -> Device.AccessMode.Blocked
        DeviceDataModel.AccessMode.UNAPPROVED -> Device.AccessMode.Unapproved
        is DeviceDataModel.AccessMode.Quarantined -> Device.AccessMode.Quarantined(
            input.enabled,
            input.quarantineResponses.map { quarantine ->
                quarantineResponseDataToDomainMapper.map(quarantine)
            }
        )
    }
}
