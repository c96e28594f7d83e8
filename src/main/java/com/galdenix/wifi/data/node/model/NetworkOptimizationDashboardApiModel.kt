/*
 * Serializable dashboard: an optimized flag plus an optimization record that may be null.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptimizationDashboardApiModel(
    val hasBeenOptimized: Boolean,
    val optimization: NetworkOptimizationApiModel?
)
