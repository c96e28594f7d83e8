/*
 * Holds three optional sub-configurations, each null unless passed in.
 */
package com.galdenix.wifi.domain.node.model

class NodeConfigurationDomainModel(
    val pppoeDomainModel: PppoeDomainModel? = null,
    val uplinkDomainModel: UplinkDomainModel? = null,
    val staticIpv4DomainModel: StaticIpv4DomainModel? = null,
) {

    /**
     * True only when all three are null, for example for NodeConfigurationDomainModel().
     */
    fun isEmpty() = pppoeDomainModel == null &&
            uplinkDomainModel == null &&
            staticIpv4DomainModel == null
}
