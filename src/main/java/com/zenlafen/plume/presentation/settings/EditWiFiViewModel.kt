/*
 * Submits a new SSID and encryption key through the fronthaul network-update use case, run by the
 * executor that BaseViewModel provides. The security mode is always fixed to WPA2/WPA3. Success
 * calls notifySuccess. Failure maps the domain exception to a presentation error before notifying.
 * The view state never leaves DefaultViewState.
 */
package com.zenlafen.plume.presentation.settings

import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import mapper.GeneralDomainToPresentationExceptionMapper
import ui.DefaultViewState
import ui.DialogCommand
import ui.ViewState
import usecase.UseCaseExecutor
import viewmodel.BaseViewModel
import wifi.UpdateFronthaulWifiNetworkDetailsUseCase

internal class EditWiFiViewModel(
    private val updateLanrotorWifiNetworkDetailsUseCase: UpdateFronthaulWifiNetworkDetailsUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<ViewState, DialogCommand>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    override fun createInitialState() = DefaultViewState

    fun updateGuestNetwork(guestNetworkSsid: String, guestNetworkEncryptionKey: String) {
        // The parameters are named for the guest network, but they are passed unchanged to the
        // fronthaul update use case.
        useCaseExecutor().execute(
            updateLanrotorWifiNetworkDetailsUseCase,
            SetupWifiRequestDomainModel(
                guestNetworkSsid,
                guestNetworkEncryptionKey,
                WpaModeDomainModel.Wpa2Wpa3
            ),
            {
                handleSuccess()
            },
            { domainException ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentation(domainException))
            }
        )
    }

    /**
     * Only forwards to notifySuccess; it changes no state.
     */
    private fun handleSuccess() {
        notifySuccess()
    }
}
