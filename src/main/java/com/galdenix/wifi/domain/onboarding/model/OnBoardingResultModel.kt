/*
 * Bundles the pods, nodes, summary and subscription gathered during onboarding with an outcome,
 * using the same state type as OnBoardingEventDomainModel.
 */
package com.galdenix.wifi.domain.onboarding.model

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.galdenix.wifi.domain.core.model.SubscriptionDomainModel
import com.galdenix.wifi.domain.core.model.SummaryResponseDomainModel

data class OnBoardingResultModel(
    val seenPods: Set<NodeDomainModel>,
    val nodes: List<NodeDomainModel>,
    val summary: SummaryResponseDomainModel,
    val subscription: SubscriptionDomainModel,
    val eventDomainModelState: OnBoardingEventDomainModel.State
)
