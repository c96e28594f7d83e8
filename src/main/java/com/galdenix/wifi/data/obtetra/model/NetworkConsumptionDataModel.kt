package com.galdenix.wifi.data.obtetra.model

/** The network's data use: none measured, or download and upload speeds in kbps. */
sealed class NetworkConsumptionDataModel {
    object NoResults : NetworkConsumptionDataModel()
    data class Results(
        val downloadSpeedKbps: Long,
        val uploadSpeedKbps: Long,
    ) : NetworkConsumptionDataModel()
}
