/*
 * Serializable top-level wrapper whose only field is the optimization dashboard.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptimizationResponseApiModel(
    val dashboard: NetworkOptimizationDashboardApiModel
)
