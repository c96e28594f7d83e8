/*
 * Bundles optional optimization, summary, node, subscription and geo-IP data into one object;
 * every field defaults to null, so a caller may supply any subset.
 */
package com.galdenix.wifi.domain.home.model

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.galdenix.wifi.domain.core.model.OptimizationDomainModel
import com.galdenix.wifi.domain.core.model.SubscriptionDomainModel
import com.galdenix.wifi.domain.core.model.SummaryResponseDomainModel
import com.galdenix.wifi.domain.onboarding.model.GeoIpDomainModel

/**
 * Not a data class, so equals and hashCode compare identity; only nodes and subscription can be
 * reassigned after construction.
 */
class HomeFacadeDomainModel(
    val optimization: OptimizationDomainModel? = null,
    val summary: SummaryResponseDomainModel? = null,
    var nodes: List<NodeDomainModel>? = null,
    var subscription: SubscriptionDomainModel? = null,
    val geoIp: GeoIpDomainModel? = null
) {

    /**
     * String constants naming sections; nothing in this class reads them.
     */
    companion object {
        const val NODES = "nodes"
        const val SUBSCRIPTION = "subscription"
        const val GEOIP = "geoip"
        const val WIFI_NETWORK = "wifiNetwork"
        const val SUMMARY = "summary"
        const val PERSONS = "persons"
        const val OPTIMIZATION = "optimization"
        const val FIRMWARE = "firmware"
        const val DEVICES = "devices"
        const val NETWORK_STATUS = "networkStatus"
        const val CAPABILITIES = "capabilities"
        const val ALERTS = "alerts"
        const val FORCE_GRAPH = "forceGraph"
    }
}
