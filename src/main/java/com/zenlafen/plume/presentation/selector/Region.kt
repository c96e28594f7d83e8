package com.zenlafen.plume.presentation.selector

import com.zenlafen.bell.network.model.BellOrganizationType

/**
 * The regions the login's register and forgot-password ways ask for: Ontario and Quebec are
 * served by one organization, the Atlantic provinces by the other.
 */
enum class Region(val organization: BellOrganizationType) {
    ONTARIO(BellOrganizationType.BELL),
    ATLANTIC(BellOrganizationType.BELL_ALIANT),
}
