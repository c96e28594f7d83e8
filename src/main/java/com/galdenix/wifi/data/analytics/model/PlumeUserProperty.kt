/*
 * Sealed set of analytics user-property keys, each object carrying its string key.
 */
package com.galdenix.wifi.data.analytics.model

sealed class PlumeUserProperty(val key: String) {
    object PartnerId : PlumeUserProperty("partner_id")
}
