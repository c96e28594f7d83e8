/*
 * Keeps the list of nodes for the add-more-wifi onboarding screen. The list starts empty.
 * loadNodes runs the node use case through the executor, maps each result to a UI model, and puts
 * the mapped list into the state.
 */
package com.zenlafen.plume.presentation.onboarding.addmorewifi

import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import f80.GetNodesUseCase
import gj.UseCaseExecutor
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import vj0.AddMoreWifiState
import wj0.NodeDomainToUiMapper

class AddMoreWifiViewModel(
    private val useCaseExecutor: UseCaseExecutor,
    private val getNodesUseCase: GetNodesUseCase,
    private val nodeDomainToUiMapper: NodeDomainToUiMapper
) : BaseViewModel<AddMoreWifiState, BusinessUnitSelectNavigation>() {

    override fun createInitialState(): AddMoreWifiState = AddMoreWifiState(
        nodes = emptyList(),
    )

    fun loadNodes(model: OnBoardingManager.OnBoardingModel) {
        useCaseExecutor.execute(getNodesUseCase, {
            list->
            val nodeUiModels = list.map { nodeDomainToUiMapper.toUiModel(model, it) }
            updateState { mutablePartialState ->
                mutablePartialState.copyWithNodes(nodeUiModels)
            }
        })
    }
}
