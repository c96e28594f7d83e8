/*
 * Holds an onboarding checkpoint, a fixed app OS string and an optional pod count, all private
 * with no getters.
 */
package com.zenlafen.plume.domain.entity.onboarding

import com.zenlafen.plume.domain.entity.summary.SummaryResponse

class OnboardingStatusRequest(
    status: SummaryResponse.OnboardingStatus,
) {

    private val appOs = "Android"

    private var checkpoint: SummaryResponse.OnboardingStatus = status

    /**
     * Stays null unless the secondary constructor supplies a count.
     */
    private var podsSeenByBle: Int? = null

    constructor(status: SummaryResponse.OnboardingStatus, podsSeenByBle: Int) : this(status) {
        this.podsSeenByBle = podsSeenByBle
    }
}
