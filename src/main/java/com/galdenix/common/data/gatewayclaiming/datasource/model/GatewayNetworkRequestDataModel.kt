/*
 * Holds customer, location, device IP and auto-provisioned location identifiers together as one
 * immutable value.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

internal data class GatewayNetworkRequestDataModel(
    val customerId: String,
    val locationId: String,
    val deviceIp: String,
    val autoProvisionedLocationId: String
)
