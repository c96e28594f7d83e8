/*
 * Closed set of singleton security modes, so a when over it can be exhaustive without an else
 * branch.
 */
package com.galdenix.common.data.wifinetwork.model.secure

sealed class WpaModeDataModel {

    object Open : WpaModeDataModel()

    object Wpa1Wpa2 : WpaModeDataModel()

    object Wpa3 : WpaModeDataModel()

    object Wpa2Wpa3 : WpaModeDataModel()

    object Wpa2 : WpaModeDataModel()

    object Unknown : WpaModeDataModel()
}
