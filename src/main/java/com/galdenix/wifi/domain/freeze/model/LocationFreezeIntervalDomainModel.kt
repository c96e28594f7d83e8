/*
 * Sealed choice of freeze interval: either a new length in minutes, or a cancellation.
 */
package com.galdenix.wifi.domain.freeze.model

sealed class LocationFreezeIntervalDomainModel {

    data class NewInterval(val intervalMinutes: Int) :
        LocationFreezeIntervalDomainModel()

    object Cancelled : LocationFreezeIntervalDomainModel()
}
