/*
 * Closed set of three singleton guest-list sort options, so a when over them needs no else branch.
 */
package com.galdenix.common.data.wifizone.model.guestzone

sealed class GuestListSortingCriteriaDataModel {
    object MostRecent : GuestListSortingCriteriaDataModel()
    object MostActive : GuestListSortingCriteriaDataModel()
    object None : GuestListSortingCriteriaDataModel()
}
