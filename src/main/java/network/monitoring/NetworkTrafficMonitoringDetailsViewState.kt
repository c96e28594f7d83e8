/*
 * Immutable view state holding monitoring enablement, traffic categories and counts, defaulting to
 * Initial, an empty list and zeros; categoriesCount is not tied to categories.size.
 */
package network.monitoring

import viewstate.ViewState
import trafficmonitoring.MonitoringEnablementState
import trafficmonitoring.NetworkTrafficCategory

data class NetworkTrafficMonitoringDetailsViewState(
    val monitoringEnablementState: MonitoringEnablementState = MonitoringEnablementState.Initial,
    val categories: Collection<NetworkTrafficCategory> = emptyList(),
    val categoriesCount: Int = 0,
    val devicesCount: Int = 0,
) : ViewState
