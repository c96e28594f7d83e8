/*
 * Holds a unique visit total alongside repeated and new visit count lists.
 */
package com.galdenix.wifi.domain.guestzone.model

data class GuestsOnlineSummaryDomainModel(
    val uniqueGuestsVisits: Int,
    val repeatedGuestVisitsCounts: List<Int>,
    val newGuestVisitsCounts: List<Int>
)
