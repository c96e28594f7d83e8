/*
 * Holds the same five optional sections as HomeFacadeApiModel, using data-layer types, with the
 * subscription type taken from a separate subscription package.
 */
package com.galdenix.common.data.core.model

import com.galdenix.wifi.data.subscription.model.SubscriptionDataModel

class HomeFacadeDataModel(
    val optimization: OptimizationDataModel? = null,
    val summary: SummaryResponseDataModel? = null,
    val nodes: List<NodeDataModel>? = null,
    val subscription: SubscriptionDataModel? = null,
    val geoIp: GeoIpDataModel? = null
) {
    /**
     * These repeat the thirteen keys of HomeFacadeApiModel with the same values, so a key taken
     * from either class compares equal.
     */
    companion object {
        const val FORCE_GRAPH = "forceGraph"
        const val NODES = "nodes"
        const val NETWORK_STATUS = "networkStatus"
        const val WIFI_NETWORK = "wifiNetwork"
        const val DEVICES = "devices"
        const val CAPABILITIES = "capabilities"
        const val FIRMWARE = "firmware"
        const val PERSONS = "persons"
        const val OPTIMIZATION = "optimization"
        const val SUBSCRIPTION = "subscription"
        const val SUMMARY = "summary"
        const val ALERTS = "alerts"
        const val GEOIP = "geoip"
    }
}
