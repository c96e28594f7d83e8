/*
 * Unannotated network model in which every field except wpaMode is a var, so instances can be
 * edited in place.
 */
package com.galdenix.common.data.wifinetwork.model.secure

class WifiNetworkDataModel(
    var id: String,
    var password: String,
    var ssid: String,
    var locationId: String,
    var privateMode: Boolean,
    val wpaMode: WpaModeDataModel
)
