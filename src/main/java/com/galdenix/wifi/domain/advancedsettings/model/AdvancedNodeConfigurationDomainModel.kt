/*
 * Models three alternative node configurations as a sealed hierarchy, so a when expression over it
 * can cover every case without an else branch.
 */
package com.galdenix.wifi.domain.advancedsettings.model

sealed class AdvancedNodeConfigurationDomainModel {
    data class FixedIp(
        val ipV4TypeConfiguration: IpV4TypeConfigurationDomainModel,
        val ipV6: IpV6TypeConfigurationDomainModel
    ) : AdvancedNodeConfigurationDomainModel()

    /**
     * Carries the login credentials together with the service name and connection mode.
     */
    data class PppoE(
        val login: String,
        val password: String,
        val serviceName: String,
        val connectionMode: PppoEConnectionMode
    ) : AdvancedNodeConfigurationDomainModel()

    data class VirtualLan(
        val wanVirtualLan: String
    ) : AdvancedNodeConfigurationDomainModel()
}
