package com.zenlafen.plume.login

import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/**
 * The ISP business unit a user signs in to. nameResId names it on the choice screen, label names
 * the portal in the login hints, footer is the login screen's link text to switch unit; the two URLs are the unit's portal pages for a
 * forgotten username or password and for registering.
 */
enum class BusinessUnit(
    @StringRes val nameResId: Int,
    @StringRes val label: Int,
    @StringRes val footer: Int,
    @StringRes val forgotPasswordUrl: Int,
    @StringRes val registerUrl: Int,
) {
    RESIDENTIAL(
        R.string.business_unit_residential,
        R.string.business_unit_residential_label,
        R.string.business_unit_residential_footer,
        R.string.business_unit_residential_forgot_url,
        R.string.business_unit_residential_register_url,
    ),
    BUSINESS(
        R.string.business_unit_business,
        R.string.business_unit_business_label,
        R.string.business_unit_business_footer,
        R.string.business_unit_business_forgot_url,
        R.string.business_unit_business_register_url,
    ),
}
