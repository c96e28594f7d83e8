/*
 * Closed choice between two bandwidth types, so exhaustive when-expressions need no else branch.
 */
package com.galdenix.common.data.wifinetwork.model.guest

sealed class BandwidthTypeDataModel {
    object Absolute : BandwidthTypeDataModel()
    object Percentage : BandwidthTypeDataModel()
}
