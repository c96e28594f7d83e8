/*
 * Combines node status with speed information, and surfaces that information's results and
 * provider directly.
 */
package com.galdenix.wifi.domain.home.model

data class NetworkHealthDomainModel(
    val nodesOnlineStatus: NodesOnlineStatusDomainModel,
    val networkSpeedInformation: NetworkSpeedInformationDomainModel
) {
    /**
     * Body properties are set once at construction and are left out of the generated equals and
     * copy.
     */
    val networkSpeedResults: NetworkSpeedResultsDomainModel = networkSpeedInformation.networkSpeedResults
    val internetServiceProvider: String = networkSpeedInformation.internetServiceProvider
}
