/*
 * Bundles raw active-guest API data with the chosen sort criterion so that a mapper receives both
 * as one argument.
 */
package com.galdenix.common.data.wifizone.mapper.guestzone.model

import com.galdenix.common.data.wifizone.model.guestzone.ActiveGuestsApiModel
import com.galdenix.common.data.wifizone.model.guestzone.GuestListSortingCriteriaDataModel

data class ActiveGuestsApiToDataMapperInput(
    val activeGuestsApiModel: ActiveGuestsApiModel,
    val sortingOrder: GuestListSortingCriteriaDataModel
)
