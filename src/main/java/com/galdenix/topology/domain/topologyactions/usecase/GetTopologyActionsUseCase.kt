package com.galdenix.topology.domain.topologyactions.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.topology.domain.topologyactions.model.TopologyActionsDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import partner.PartnerPrefs

/**
 * The topology actions: loading first, then the actions of the network shown (the topology is
 * open, so its actions are supported) with the partner's pod store page when the partner offers
 * buying pods and names that page.
 */
class GetTopologyActionsUseCase(
    private val partnerPrefs: PartnerPrefs,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase<Unit, TopologyActionsDomainModel>(coroutineContextProvider) {

    override fun executeInBackground(request: Unit): Flow<TopologyActionsDomainModel> = flow {
        emit(TopologyActionsDomainModel(isLoading = true, isSupported = false, storeUrl = null))
        val storeUrl = partnerPrefs.buyPodUrl.takeIf { partnerPrefs.isBuyPodEnabled && partnerPrefs.hasBuyPodUrl }
        emit(TopologyActionsDomainModel(isLoading = false, isSupported = true, storeUrl = storeUrl))
    }
}
