package quarantinemapper

import app.quarantine.QuarantinedDevicePresentationModel
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineReasonDomainModel
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineTimeFrameDomainModel

/**
 * What letting a quarantined device out asks of the cloud: each place it was stopped from, trusted
 * for an hour when the internet access is only paused, else for good.
 */
class QuarantineDeviceRequestMapper {

    data class Request(val quarantinedDevice: QuarantinedDevicePresentationModel, val isPauseInternetAccess: Boolean)

    fun toDomain(input: Request): List<CompleteQuarantineDeviceRequestDomainModel> =
        input.quarantinedDevice.destinations.map { host ->
            CompleteQuarantineDeviceRequestDomainModel(
                hostname = host,
                macAddress = input.quarantinedDevice.macAddress,
                remainingTimeFrame = if (input.isPauseInternetAccess) QuarantineTimeFrameDomainModel.OneHour
                else QuarantineTimeFrameDomainModel.Permanently,
                reason = QuarantineReasonDomainModel.TRUST
            )
        }
}
