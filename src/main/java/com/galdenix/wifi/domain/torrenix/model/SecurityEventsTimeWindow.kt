/*
 * A closed set of three singleton time ranges, so a `when` over it needs no else branch.
 */
package com.galdenix.wifi.domain.torrenix.model

sealed class SecurityEventsTimeWindow {
    object Last24Hours : SecurityEventsTimeWindow()
    object Last7Days : SecurityEventsTimeWindow()
    object Last30Days : SecurityEventsTimeWindow()

}
