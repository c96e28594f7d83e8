/*
 * Network node record whose connection state can be reassigned while its other fields stay fixed,
 * with connected status derived from that state.
 */
package com.galdenix.wifi.domain.core.model

data class NodeDomainModel(
    val id: String,
    var connectionState: SummaryResponseDomainModel.ConnectionState,
    val nickname: String,
    val defaultName: String,
    val model: Model,
    val connectionStrength: ConnectionStrengthType = ConnectionStrengthType.NOT_CONNECTED,
    val connectionScore: Float = 0f,
    val alerts: List<com.zenlafen.plume.domain.entity.alert.Alert> = emptyList()
) {
    /**
     * Recomputed on each read, so it follows later changes to connectionState.
     */
    val isConnected
        get() = connectionState == SummaryResponseDomainModel.ConnectionState.CONNECTED

    enum class Model {
        SUPER_POD,
        SUPER_POD_AX,
        SMART_THINGS_HUB,
        HH3K,
        HH2K,
        POD,
    }
}
