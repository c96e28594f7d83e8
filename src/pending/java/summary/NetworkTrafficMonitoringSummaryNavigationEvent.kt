/*
 * Wraps a PresentationDestination in a data class that implements NavigationEvent, so it can be
 * passed on as a navigation event.
 */
package summary

import ky.NavigationEvent
import presentation.PresentationDestination

data class NetworkTrafficMonitoringSummaryNavigationEvent(
    val presentationDestination: PresentationDestination,
) : NavigationEvent
