/*
 * Maps the data-layer access mode to the domain access mode, folding unapproved devices into
 * Approved and mapping quarantine details through QuarantineResponseDataToDomainMapper.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.DeviceDataModel
import devicedomain.Device
import domainmapper.DomainMapper
import quarantine.QuarantineResponseDataToDomainMapper

internal class QuarantineAccessModeMapper(
    private val quarantineResponseDataToDomainMapper: QuarantineResponseDataToDomainMapper
) : DomainMapper<DeviceDataModel.AccessMode, Device.AccessMode>() {

    override fun mapInternal(input: DeviceDataModel.AccessMode): Device.AccessMode {
        return when {
            // UNAPPROVED becomes Approved here, unlike AccessModeDomainMapper and
            // AccessModeMapper, which both return Unapproved for it.
            input == DeviceDataModel.AccessMode.UNAPPROVED ||
                    input == DeviceDataModel.AccessMode.APPROVED -> {
                Device.AccessMode.Approved
            }
            input == DeviceDataModel.AccessMode.BLOCKED -> {
                Device.AccessMode.Blocked
            }
            // Quarantined keeps enabled and maps each response in list order. Any input that
            // matches no branch throws NoWhenBranchMatchedException instead of getting a default.
            input is DeviceDataModel.AccessMode.Quarantined -> {
                Device.AccessMode.Quarantined(
                    input.enabled,
                    input.quarantineResponses.map { quarantineType ->
                        quarantineResponseDataToDomainMapper.map(quarantineType)
                    }
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
