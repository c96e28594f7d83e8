/*
 * Loads one node's hardware details through a use case and copies them into an immutable view
 * state that the sheet renders. A failure leaves the state untouched and is instead mapped and
 * sent as an error notification.
 */
package com.galdenix.wifi.presentation.node

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import com.galdenix.wifi.domain.node.usecase.GetNodeHardwareInfoUseCase
import exception.DomainToPresentationExceptionMapper
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * The node hardware sheet: loads a node's serial number, model, firmware, addresses and the MAC of
 * each interface; an empty value is a row the sheet hides.
 */
class NodeHardwareInfoSheetViewModel(
    private val getNodeHardwareInfoUseCase: GetNodeHardwareInfoUseCase,
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<NodeHardwareInfoSheetViewModel.ViewState, Unit>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Every field defaults to a blank value, and the model type defaults to Other with a blank
     * name, so the sheet has nothing to show until a load succeeds.
     */
    data class ViewState(
        val modelType: NodeModelType = NodeModelType.Other(""),
        val serialNumber: String = "",
        val firmwareVersion: String = "",
        val lanIpAddress: String = "",
        val ethernetMac: String = "",
        val ethernet2Mac: String = "",
        val mac2_4: String = "",
        val mac5: String = "",
        val mac5_1: String = "",
        val mac5_2: String = "",
        val mac6: String = "",
        val publicIpAddress: String = "",
    )

    /**
     * The first render shows these blank defaults, before any load has run.
     */
    override fun initialState() = ViewState()

    /**
     * Each call starts a new load, and a later result overwrites the fields of an earlier one. The
     * node id is not kept in the state.
     */
    fun loadHardwareInfo(nodeId: String) {
        /**
         * On failure the previous state stays as it was, and only the mapped error is sent.
         */
        useCaseExecutor.execute(getNodeHardwareInfoUseCase, nodeId, { info ->
            updateState {
                // Copying from the current state means any field that the hardware model does not
                // supply keeps its existing value.
                it.copy(
                    modelType = info.modelType,
                    serialNumber = info.serialNumber,
                    firmwareVersion = info.firmwareVersion,
                    lanIpAddress = info.lanIpAddress,
                    ethernetMac = info.ethernetMac,
                    mac2_4 = info.mac2_4,
                    mac5 = info.mac5,
                    mac5_1 = info.mac5_1,
                    mac5_2 = info.mac5_2,
                    publicIpAddress = info.publicIpAddress,
                )
            }
        }, { error -> notifyError(generalDomainToPresentationExceptionMapper.toPresentation(error)) })
    }
}
