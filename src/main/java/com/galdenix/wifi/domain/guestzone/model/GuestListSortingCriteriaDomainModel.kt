/*
 * Three singleton sorting options, including None, so a when over them needs no else branch.
 */
package com.galdenix.wifi.domain.guestzone.model

sealed class GuestListSortingCriteriaDomainModel {
    object MostRecent : GuestListSortingCriteriaDomainModel()
    object MostActive : GuestListSortingCriteriaDomainModel()
    object None : GuestListSortingCriteriaDomainModel()
}
