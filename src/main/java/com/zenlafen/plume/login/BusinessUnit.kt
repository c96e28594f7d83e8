package com.zenlafen.plume.login

import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/**
 * The ISP business unit a user signs in to. nameResId names it on the choice screen, label names
 * the portal in the login hints, footer is the login screen's link text to switch unit.
 */
enum class BusinessUnit(
    @StringRes val nameResId: Int,
    @StringRes val label: Int,
    @StringRes val footer: Int,
) {
    RESIDENTIAL(
        R.string.business_unit_residential,
        R.string.business_unit_residential_label,
        R.string.business_unit_residential_footer,
    ),
    BUSINESS(
        R.string.business_unit_business,
        R.string.business_unit_business_label,
        R.string.business_unit_business_footer,
    ),
}
