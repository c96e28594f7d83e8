/*
 * Active-guests request parameters, carrying the sorting order as a typed criteria value.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class ActiveGuestsRequestDataModel(
    val networkId: String,
    val sortingOrder: GuestListSortingCriteriaDataModel
)
