/*
 * Two shapes of a device quarantine request, differing only in whether hostname is required.
 */
package com.galdenix.wifi.domain.torrenix.model.quarantine

sealed class QuarantineDeviceRequestDomainModel {
    /**
     * hostname may be null or left out, since it defaults to null.
     */
    data class PartialQuarantineDeviceRequestDomainModel(
        val hostname: String? = null,
        val macAddress: String,
        val remainingTimeFrame: QuarantineTimeFrameDomainModel,
        val reason: QuarantineReasonDomainModel?
    ) : QuarantineDeviceRequestDomainModel()

    /**
     * Same fields, but hostname must be given and cannot be null.
     */
    data class CompleteQuarantineDeviceRequestDomainModel(
        val hostname: String,
        val macAddress: String,
        val remainingTimeFrame: QuarantineTimeFrameDomainModel,
        val reason: QuarantineReasonDomainModel?
    ) : QuarantineDeviceRequestDomainModel()
}
