/*
 * Non-null form of the response: connected-now count and guest list.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class ActiveGuestsDataModel(
    val guestsConnectedNowCount: Int,
    val activeGuests: List<GuestDataModel>
)
