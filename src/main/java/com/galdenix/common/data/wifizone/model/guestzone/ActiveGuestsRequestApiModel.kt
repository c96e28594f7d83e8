/*
 * Active-guests request parameters, carrying the sorting order as plain text.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class ActiveGuestsRequestApiModel(
    val networkId: String,
    val sortingOrder: String,
)
