/*
 * Immutable value; the two counts are separate fields, not derived from activeGuests.
 */
package com.galdenix.wifi.domain.guestzone.model

data class ActiveGuestsDomainModel(
    val uniqueGuestsVisits: Int,
    val guestsConnectedNowCount: Int,
    val activeGuests: List<GuestDomainModel>
)
