/*
 * Location lookup result: NotFound, or LocationId, whose locationId also fills the shared
 * gatewayLocationId.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

sealed class GatewayMdnsLocationIdDataModel(val gatewayLocationId: String) {
    object NotFound : GatewayMdnsLocationIdDataModel("")
    data class LocationId(val locationId: String) : GatewayMdnsLocationIdDataModel(locationId)
}
