/*
 * Loads the gateway networks once the view model starts, publishes them as state, and turns a
 * chosen network name into a navigation event. onStart runs the use case through the inherited
 * executor. On success, each domain model is mapped to a presentation item, the factory builds the
 * list from those items, and updateState copies the list into the state. On failure, the exception
 * is mapped and posted as an error.
 */
package com.galdenix.residential.presentation.gatewayprovisioning

import viewmodel.BaseViewModel
import com.galdenix.wifi.domain.gatewayclaiming.model.GatewayNetworkDomainModel
import gatewaynetworkselection.GatewayNetworkItemsFactory
import gatewaynetworkselection.GatewayNetworkSelectionState
import gatewayclaiming.GetGatewayNetworksUseCase
import gatewaynetworknavigation.SelectGatewayNetwork
import executor.UseCaseExecutor
import gatewaynetworkmapper.GatewayNetworksDomainToPresentationMapper
import gatewaynetworkmodel.GatewayNetworkItem
import logging.ErrorLogger
import dialog.DialogCommand
import exceptionmapping.GeneralDomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope

/**
 * View model that loads the available gateway networks and lets the user select one.
 */
class GatewayNetworkSelectionViewModel constructor(
    private val getGatewayNetworksUseCase: GetGatewayNetworksUseCase,
    private val gatewayNetworksDomainToPresentationMapper: GatewayNetworksDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    errorLogger: ErrorLogger,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
) : BaseViewModel<GatewayNetworkSelectionState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger
) {

    override fun onStart() {
        // Each onStart call makes a new request, and the result replaces the list rather than
        // adding to it, because copy sets networks outright.
        loadGatewayNetworks()
    }

    override fun createInitialState() = GatewayNetworkSelectionState()

    private fun loadGatewayNetworks() {
        useCaseExecutor.execute(
            useCase = getGatewayNetworksUseCase,
            onSuccess = ::updateGatewayNetworksData,
            onException = { postError(generalDomainToPresentationExceptionMapper.map(it)) }
        )
    }

    /**
     * An empty collection is not skipped: it still goes through the mapper and the factory into
     * the state.
     */
    private fun updateGatewayNetworksData(networks: Collection<GatewayNetworkDomainModel>) {
        networks
            .map {
                gatewayNetworksDomainToPresentationMapper.map(it)
            }
            .let { gatewayNetworkItems ->
                GatewayNetworkItemsFactory.create(gatewayNetworkItems)
            }
            .also { networkList ->
                setGatewayNetworkItems(networkList)
            }
    }

    private fun setGatewayNetworkItems(networks: Collection<GatewayNetworkItem>) {
        // updateState works on a copy of the current state, so every field other than networks is
        // kept.
        updateState {
            copy(networks = networks)
        }
    }

    /**
     * Only the name is emitted, with no check that it matches one of the loaded networks.
     */
    fun selectNetwork(selectedNetworkName: String) {
        emit(SelectGatewayNetwork(selectedNetworkName))
    }
}
