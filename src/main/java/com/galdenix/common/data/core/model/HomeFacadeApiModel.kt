/*
 * Bundles the optimization, summary, node list, subscription and geo-IP results into one object.
 * Each field defaults to null, so any subset can be built.
 */
package com.galdenix.common.data.core.model

class HomeFacadeApiModel(
    val optimization: OptimizationApiModel? = null,
    val summary: SummaryResponseApiModel? = null,
    val nodes: List<NodeApiModel>? = null,
    val subscription: SubscriptionApiModel? = null,
    val geoIp: GeoIpApiModel? = null
) {
    /**
     * There are thirteen key strings, but only five of them match a field of this class. The GEOIP
     * value is all lowercase, unlike the field name geoIp.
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
