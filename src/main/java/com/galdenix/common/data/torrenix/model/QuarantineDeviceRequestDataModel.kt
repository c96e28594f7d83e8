/*
 * Holds the inputs for a quarantine request on one host, with an optional reason.
 */
package com.galdenix.common.data.torrenix.model

import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineTimeFrameDomainModel

data class QuarantineDeviceRequestDataModel(
    val hostName: String,
    val remainingTimeFrame: QuarantineTimeFrameDomainModel,
    val reason: QuarantineDeviceReasonDataModel?
)
