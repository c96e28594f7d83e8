/*
 * Serializable wrapper whose single dashboard field holds the decoded DashboardApiModel payload.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
class DashboardResponseApiModel(
    val dashboard: DashboardApiModel
)
