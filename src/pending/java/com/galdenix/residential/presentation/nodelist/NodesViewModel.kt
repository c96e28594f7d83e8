/*
 * Builds the node list state from a chain of observed use cases and handles node dialogs, removal
 * checks and deletion. onStart starts two independent streams. The first gives the node
 * manipulation flags, which lead to the Samsung login observation, then the auto IP observation,
 * and then a node details fetch. The second gives the pod purchase type, which updates its own
 * state field. Flags gathered along the chain are passed down as arguments, not stored, and only
 * updateNodes writes them into the state. Dialog and navigation commands leave through emit or
 * dispatch from BaseViewModel.
 */
package com.galdenix.residential.presentation.nodelist

import viewmodel.BaseViewModel
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.residential.domain.node.model.PodPurchaseTypeDomainModel
import com.galdenix.wifi.domain.node.model.NodeDetailsDomainModel
import executor.UseCaseExecutor
import podpurchase.GetPodPurchaseTypeUseCase
import networksettings.IsAutoIpEnabledUseCase
import networksettings.IsSamsungLoginUseCase
import logging.ErrorLogger
import noderemoval.NodeRemovalDestination
import noderemoval.RemovalNotAllowedDialog
import dialog.DialogCommand
import podpurchasemapper.PodPurchaseTypeDomainToPresentationMapper
import nodeusecase.DeleteNodeUseCase
import nodeusecase.GetNodeManipulationStateUseCase
import nodeusecase.GetNodesDetailsUseCase
import exceptionmapping.GeneralDomainToPresentationExceptionMapper
import podpurchasestate.ActionHandler
import podpurchasestate.PodPurchaseTypeUiModel
import nodesstate.NodesState
import nodedialog.DismissDialogCommand
import nodedialog.ShowNodeDialogCommand
import kotlinx.coroutines.CoroutineScope
import nodemapper.NodeDetailsDomainInput
import nodemapper.NodeDetailsDomainToPresentationMapper
import basicmode.IsBasicModeUseCase
import navigation.PresentationDestination

/**
 * ViewModel for presenting the Nodes feature.
 *
 * Updates the [NodesState] when the node manipulation state or the pod purchase type changes.
 */
class NodesViewModel internal constructor(
    private val getIsBasicModeUseCase: IsBasicModeUseCase,
    private val getNodesDetailsUseCase: GetNodesDetailsUseCase,
    private val nodeDetailsDomainToPresentationMapper: NodeDetailsDomainToPresentationMapper,
    private val getPodPurchaseTypeUseCase: GetPodPurchaseTypeUseCase,
    private val getNodeManipulationStateUseCase: GetNodeManipulationStateUseCase,
    private val getIsAutoIpEnabledUseCase: IsAutoIpEnabledUseCase,
    private val deleteNodeUseCase: DeleteNodeUseCase,
    private val podPurchaseTypeDomainToPresentationMapper: PodPurchaseTypeDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val getIsSamsungLoginUseCase: IsSamsungLoginUseCase,
    useCaseExecutorProvider: (scope: CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<NodesState, DialogCommand>(useCaseExecutorProvider, errorLogger),
    ActionHandler {

    /**
     * The order of these two calls does not matter for the state, because each stream writes
     * different fields through updateState.
     */
    override fun onStart() {
        refreshNodeManipulation()
        observePodPurchaseType()
    }

    override fun createInitialState(): NodesState {
        // Undefined is the pod type until the purchase type stream delivers its first value.
        return NodesState(
            podPurchaseType = PodPurchaseTypeUiModel.Undefined
        )
    }

    /**
     * Dialog commands handed to this override are dispatched, not emitted.
     */
    override fun handleDialogCommand(dialogCommand: DialogCommand) = dispatch(dialogCommand)

    private fun refreshNodeManipulation() {
        // Each manipulation value starts another Samsung login observation inside onNext, and each
        // login value starts another auto IP observation, so each auto IP value leads to one node
        // fetch. For example, one manipulation value, one login value and two auto IP values give
        // two node fetches.
        useCaseExecutor.observe(
            useCase = getNodeManipulationStateUseCase,
            onNext = { manipulationStateModel ->
                observeSamsungLogin(
                    manipulationStateModel.isNodeSetupEnabled,
                    manipulationStateModel.isNodeRemovalEnabled,
                    manipulationStateModel.isGatewayRemovalEnabled
                )
            }
        )
    }

    private fun observeSamsungLogin(
        isNodeSetupEnabled: Boolean,
        isNodeRemovalEnabled: Boolean,
        isGatewayRemovalEnabled: Boolean
    ) {
        // This lambda captures the three manipulation flags, so every later login value reuses the
        // flags from the manipulation value that started this observer.
        useCaseExecutor.observe(
            useCase = getIsSamsungLoginUseCase,
            onNext = { isSamsungUser ->
                observeAutoIpEnabled(
                    isNodeSetupEnabled,
                    isSamsungUser,
                    isNodeRemovalEnabled,
                    isGatewayRemovalEnabled
                )
            }
        )
    }

    /**
     * Observes whether auto IP is enabled
     */
    private fun observeAutoIpEnabled(
        isNodeSetupEnabled: Boolean,
        isSamsungUser: Boolean,
        isNodeRemovalEnabled: Boolean,
        isGatewayRemovalEnabled: Boolean
    ) {
        // isGatewayRemovalEnabled is passed positionally after named arguments. Kotlin accepts
        // this only because the argument stays in its own parameter position, the fifth.
        useCaseExecutor.observe(
            useCase = getIsAutoIpEnabledUseCase,
            onNext = { isEnabled ->
                loadNodes(
                    isNodeSetupEnabled = isNodeSetupEnabled,
                    isSamsungUser = isSamsungUser,
                    isNodeRemovalEnabled = isNodeRemovalEnabled,
                    isAutoIpEnabled = isEnabled,
                    isGatewayRemovalEnabled
                )
            }
        )
    }

    /**
     * Listens for changes to the pod plan
     */
    private fun observePodPurchaseType() {
        useCaseExecutor.observe(
            useCase = getPodPurchaseTypeUseCase,
            onNext = ::updatePodPurchaseTypeState
        )
    }

    /**
     * The mapper turns the domain type into the UI model, and podPurchaseType is the only field
     * changed in the copy.
     */
    private fun updatePodPurchaseTypeState(domainModel: PodPurchaseTypeDomainModel) {
        updateState {
            copy(
                podPurchaseType = podPurchaseTypeDomainToPresentationMapper.map(domainModel)
            )
        }
    }

    /**
     * Fetches the node details and maps them into the state
     */
    private fun loadNodes(
        isNodeSetupEnabled: Boolean,
        isSamsungUser: Boolean,
        isNodeRemovalEnabled: Boolean,
        isAutoIpEnabled: Boolean,
        isGatewayRemovalEnabled: Boolean
    ) {
        // Unlike the observers above, this is a one-shot execute. On failure, the exception is
        // mapped and posted as an error, and the gathered flags are not written to the state.
        useCaseExecutor.execute(
            useCase = getNodesDetailsUseCase,
            onSuccess = { nodeDetails ->
                updateNodes(
                    isNodeSetupEnabled = isNodeSetupEnabled,
                    isSamsungUser = isSamsungUser,
                    isNodeRemovalEnabled = isNodeRemovalEnabled,
                    isAutoIpEnabled = isAutoIpEnabled,
                    isGatewayRemovalEnabled = isGatewayRemovalEnabled,
                    nodeDetails = nodeDetails
                )
            },
            onException = ::onExecuteUseCaseFailure
        )
    }

    private fun updateNodes(
        isNodeSetupEnabled: Boolean,
        isSamsungUser: Boolean,
        isNodeRemovalEnabled: Boolean,
        isAutoIpEnabled: Boolean,
        isGatewayRemovalEnabled: Boolean,
        nodeDetails: List<NodeDetailsDomainModel>
    ) {
        updateState {
            // nodes is replaced as a whole, so an empty detail list clears the shown nodes.
            copy(
                nodes = nodeDetails.map {
                    // Each node is mapped with its own input, which pairs the shared flags with
                    // that node's residentialGateway.
                    nodeDetailsDomainToPresentationMapper.map(
                        NodeDetailsDomainInput(
                            nodeDetails = it,
                            isNodeRemovalEnabled = isNodeRemovalEnabled,
                            isSamsungUser = isSamsungUser,
                            isGatewayRemovalEnabled = isGatewayRemovalEnabled,
                            isAutoIpEnabled = isAutoIpEnabled,
                            residentialGateway = it.residentialGateway
                        )
                    )
                },
                isNodeSetupEnabled = isNodeSetupEnabled,
                isSamsungLoginEnabled = isSamsungUser
            )
        }
    }

    /**
     * Shared failure path for loading the node details and for deleting a node.
     */
    private fun onExecuteUseCaseFailure(exception: DomainException) {
        val errorPresentationModel = generalDomainToPresentationExceptionMapper.map(exception)
        postError(errorPresentationModel)
    }

    fun showNodeDialog(
        isNodeRemovalEnabled: Boolean,
        isGatewayRemovalEnabled: Boolean,
        nodeId: String,
        nodeName: String
    ) {
        // The flags come from the caller, not from the current state.
        emit(
            ShowNodeDialogCommand(
                isNodeRemovalEnabled,
                isGatewayRemovalEnabled,
                nodeId,
                nodeName
            )
        )
    }

    fun dismissDialog() {
        emit(DismissDialogCommand)
    }

    fun deleteNode(nodeId: String) {
        // On success, refreshNodeManipulation starts the manipulation chain again, which leads to
        // a fresh node fetch once the chained streams emit.
        useCaseExecutor.executeWithParams(
            useCase = deleteNodeUseCase,
            params = nodeId,
            onSuccess = { refreshNodeManipulation() },
            onException = { onExecuteUseCaseFailure(it) }
        )
    }

    /**
     * isNodeRemovalEnabled is false when the caller leaves it out.
     */
    fun checkNodeRemovable(
        nodeId: String,
        isNodeRemovalEnabled: Boolean = false
    ) {
        useCaseExecutor.observe(
            useCase = getIsBasicModeUseCase,
            onNext = { isBasicMode ->
                val destination = if (isBasicMode) {
                    dispatch(RemovalNotAllowedDialog)
                    null
                } else {
                    NodeRemovalDestination(nodeId, isNodeRemovalEnabled)
                }
                destination?.let {
                    emit(it)
                }
            }
        )
    }

    /**
     * The destination goes out through the same emit call used for the dialog commands above.
     */
    override fun navigate(destination: PresentationDestination) {
        emit(destination)
    }

    // Accepts the pod purchase type model to determine which UI to present
    fun acceptState(model: PodPurchaseTypeUiModel) {
        // The model calls back into this view model as its ActionHandler, so the model's type
        // decides which handler method runs.
        model.accept(this)
    }

}
