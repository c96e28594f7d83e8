/*
 * Each object holds a comma-separated list of event category keys in name, grouping categories for
 * one filter choice. None joins the keys of the other four objects, eleven in all, in its own
 * order.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

sealed class SecurityEventFilterTypeApi(val name: String) {
    object AdBlocking : SecurityEventFilterTypeApi("adBlocking")
    object ContentAccess : SecurityEventFilterTypeApi("kids,adultAndSensitive,teenagers,workAppropriate")
    object OnlineProtection :
        SecurityEventFilterTypeApi("secureAndProtect,secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked")

    object AnomalyDetection :
        SecurityEventFilterTypeApi("IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly,IoTProtect.rolledbackAnomaly")

    /**
     * This list is kept by hand, so a key added to another object is not picked up here unless it
     * is also added to this string.
     */
    object None :
        SecurityEventFilterTypeApi("IoTProtect.blacklistedAnomaly,IoTProtect.whitelistedAnomaly,secureAndProtect,adBlocking,kids,adultAndSensitive,teenagers,workAppropriate,IoTProtect.rolledbackAnomaly,secureAndProtect.inboundIpBlocked,secureAndProtect.outboundIpBlocked")
}
