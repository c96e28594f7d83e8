/*
 * Request payload for an onboarding checkpoint; podsSeenByBle defaults to null and appOs to
 * "Android" when omitted.
 */
package com.galdenix.wifi.domain.onboarding.model

import com.galdenix.wifi.domain.core.model.SummaryResponseDomainModel

data class OnBoardingStatusRequestDomainModel(
    private val checkpoint: SummaryResponseDomainModel.OnboardingStatus,
    private val podsSeenByBle: Int? = null,
    private val appOs: String = "Android",
)
