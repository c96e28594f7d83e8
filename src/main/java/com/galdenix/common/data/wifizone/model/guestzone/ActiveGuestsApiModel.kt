/*
 * Decoded active-guests response: any absent field defaults to null, and the JSON key "guests"
 * fills activeGuests.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveGuestsApiModel(
    val connectedNowCount: Int? = null,
    @SerialName("guests")
    val activeGuests: List<GuestApiModel>? = null
)
