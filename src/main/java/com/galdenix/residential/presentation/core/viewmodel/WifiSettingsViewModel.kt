/*
 * Backs the screen that edits the guest Wi-Fi network and turns its user events into navigation,
 * dialog commands and state changes. saveGuestNetwork sends the entered SSID and key to the update
 * use case. On success it takes the same path as a dismissal: state is reset to Idle, then
 * sendAction(DismissClicked) navigates back. On failure the domain exception is mapped and shown
 * as an error. Key edits go through sendAction, which turns them into a dialog command that
 * carries the new key.
 */
package com.galdenix.residential.presentation.core.viewmodel

import base.BaseViewModel
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import wifi.UpdateFronthaulWifiNetworkDetailsUseCase as UpdateLanrotorWifiNetworkDetailsUseCase
import guestnetwork.DismissClicked
import guestnetwork.GuestNetworkKeyChanged
import kotlinx.coroutines.CoroutineScope
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import logging.ErrorLogger
import mapper.GeneralDomainToPresentationExceptionMapper
import person.CreatePersonView
import state.DialogCommand
import state.Idle
import state.ViewState
import usecase.UseCaseExecutor

class WifiSettingsViewModel constructor(
    private val updateLanrotorWifiNetworkDetailsUseCase: UpdateLanrotorWifiNetworkDetailsUseCase,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<ViewState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * State begins as Idle, the same value clearDestination puts back.
     */
    override fun createInitialState(): Idle = Idle

    fun onAccessZoneSelected(accessZone: AccessZoneUiModel) {
        // The chosen zone is only forwarded as a navigation destination and is not kept in this
        // ViewModel.
        navigate(CreatePersonView.AccessZoneSelected(accessZone))
    }

    fun onDismissClicked() {
        // State goes back to Idle before the back navigation that sendAction triggers.
        clearDestination()
        sendAction(DismissClicked)
    }

    fun onEncryptionKeyChanged(guestNetworkEncryptionKey: String) {
        // Every change sends a dialog command with the raw key, and nothing is checked here.
        sendAction(GuestNetworkKeyChanged(guestNetworkEncryptionKey))
    }

    fun saveGuestNetwork(guestNetworkSsid: String, guestNetworkEncryptionKey: String) {
        // The WPA mode is fixed to Wpa2Wpa3 whatever the caller passes. Success reuses
        // onDismissClicked, so a save resets state and leaves the screen the same way a dismissal
        // does.
        useCaseExecutor().execute(
            useCase = updateLanrotorWifiNetworkDetailsUseCase,
            value = SetupWifiRequestDomainModel(
                guestNetworkSsid,
                guestNetworkEncryptionKey,
                WpaModeDomainModel.Wpa2Wpa3
            ),
            onSuccess = {
                onDismissClicked()
            },
            onError = { domainException ->
                showError(generalDomainToPresentationExceptionMapper.map(domainException))
            },
        )
    }

    /**
     * A password was saved: the user is told, and the screen goes back to the Wi-Fi
     * settings, which read the dashboard anew when they show again.
     */
    fun loadWifiSettings() {
        // The notification is issued before navigating back, so it goes out while this screen is
        // still the current one.
        notify(wifidialog.PasswordSavedDialogCommand)
        navigateBack()
    }

    /** The user's actions: a dismissal closes the screen, a new key is confirmed before it is saved. */
    private fun sendAction(action: Any) {
        // The parameter is typed Any, so an action that matches neither branch does nothing.
        when (action) {
            DismissClicked -> navigateBack()
            is GuestNetworkKeyChanged -> notify(wifidialog.EditPasswordDialogCommand(action.encryptionKey))
        }
    }

    /** No destination stays pending: the screen goes back to its idle state. */
    private fun clearDestination() = updateState(Idle)
}
