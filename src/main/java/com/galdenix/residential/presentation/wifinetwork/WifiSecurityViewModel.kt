/*
 * Drives the Wi-Fi security screen. It loads the WPA mode and the more-info URL into
 * WifiSecurityViewState, picks which password dialog to show, and saves a new WPA mode.
 * loadWifiDashboardForWpa fetches the dashboard, and when the mode has changed it stores the
 * network name and password in state. saveWpa2Wpa3Mode later reads those values back from state.
 * loadWifiPassword fetches the dashboard again and saves Wpa2 with the fetched values instead.
 * Both save paths go through saveWifiSecurityRequest, and every error callback funnels into
 * notifyOnError.
 */
package com.galdenix.residential.presentation.wifinetwork

import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import domainexception.DomainException
import errorlogging.ErrorLogger
import exceptionmapper.GeneralDomainToPresentationExceptionMapper
import lanrotor.DeleteSecondaryLanrotorWifiNetworkDetailsUseCase
import globalnavigation.GlobalDestination.NavigateBack
import px.WiFiDashboardDomainModel
import kotlinx.coroutines.CoroutineScope
import uievent.DialogCommand
import usecaseexecution.UseCaseExecutor
import usecaseviewmodel.BaseUseCaseViewModel
import wifipassword.GetWiFiPasswordUseCase
import wifisecuritydata.GetWifiSecurityDataUseCase
import wifisecuritymapper.WiFiSecurityDomainToPresentationMapper
import wifisecuritymapper.WpaModeDomainToPresentationMapper
import wifisecuritymodel.WifiSecurityData
import wifisecuritymodel.WifiSecurityData.SecurityModeChange
import wifisecurity.WifiSecurityDialogCommand
import wifisecuritynavigation.WifiSecurityDestination.HideDetails
import wifisecuritynavigation.WifiSecurityDestination.ShowDetails
import state.WifiSecurityViewState
import wpamode.GetWpaSecurityModeUseCase
import wpamode.SaveWpaModeUseCase

class WifiSecurityViewModel(
    private val getWifiSecurityDataUseCase: GetWifiSecurityDataUseCase,
    private val getWpaSecurityModeUseCase: GetWpaSecurityModeUseCase,
    private val saveWpaModeUseCase: SaveWpaModeUseCase,
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val deleteSecondaryLanrotorWifiNetworkDetailsUseCase: DeleteSecondaryLanrotorWifiNetworkDetailsUseCase,
    private val wpaModeDomainToPresentationMapper: WpaModeDomainToPresentationMapper,
    private val wiFiSecurityDomainToPresentationMapper: WiFiSecurityDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseUseCaseViewModel<WifiSecurityViewState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    override val initialState: WifiSecurityViewState
        get() = WifiSecurityViewState()

    /**
     * Two independent requests; neither waits for the other, so mode and URL may arrive in either
     * order. The screen asks again each time it shows.
     */
    fun refresh() {
        loadWpaSecurityMode()
        loadMoreInfoUrl()
    }

    /**
     * Runs only after a successful save. On success the shown mode is set from the wpaMode passed
     * in, not read back from the network. On failure the error is emitted and the shown mode is
     * left unchanged.
     */
    private fun deleteSecondaryLanrotorNetwork(wpaMode: WpaModeDomainModel) {
        useCaseExecutor().execute(
            deleteSecondaryLanrotorWifiNetworkDetailsUseCase,
            { updateWpaMode(wpaMode) },
            ::notifyOnError
        )
    }

    /**
     * The success callback gets the domain mode, and updateWpaMode maps it to the presentation
     * form before storing it.
     */
    fun loadWpaSecurityMode() {
        useCaseExecutor().execute(
            useCase = getWpaSecurityModeUseCase,
            doOnSuccess = ::updateWpaMode,
            doOnError = ::notifyOnError
        )
    }

    /**
     * Unlike the other loads, no doOnError is passed here, so this view model emits no error for a
     * failed URL load and moreInfoUrl keeps its previous value.
     */
    private fun loadMoreInfoUrl() {
        useCaseExecutor().execute(
            useCase = getWifiSecurityDataUseCase,
            doOnSuccess = { moreInfoUrl: String ->
                updateMoreInfoUrl(moreInfoUrl)
            })
    }

    /**
     * Each error callback in this class ends here, so errors reach the view only after the general
     * mapper has converted them.
     */
    private fun notifyOnError(error: DomainException) {
        emitError(generalDomainToPresentationExceptionMapper.map(error))
    }

    fun emitNavigateBack() {
        navigate(NavigateBack)
    }

    fun emitDismissDialog() {
        // The last command stays with the screen; this one stands in its place, so a screen drawn
        // again does not show the last dialog once more.
        showDialog(WifiSecurityDialogCommand.Dismiss)
    }

    fun emitShowDetails() {
        // Passes the URL held in state right now. If loadMoreInfoUrl has not finished yet, this is
        // the value from the initial state.
        navigate(ShowDetails(currentSecurityInfo().moreInfoUrl))
    }

    fun emitHideDetails() {
        navigate(HideDetails)
    }

    /**
     * currentSecurityInfo is read twice, and both fields come from state set by
     * emitSecurityChanged, not from a fresh fetch.
     */
    fun saveWpa2Wpa3Mode() {
        saveWifiSecurityRequest(
            ssid = currentSecurityInfo().networkName,
            password = currentSecurityInfo().password,
            selectedMode = WpaModeDomainModel.Wpa2Wpa3
        )
    }

    /**
     * Uses the network name and password from this fetch, not from state, and always saves Wpa2.
     */
    fun loadWifiPassword() {
        useCaseExecutor().execute(
            useCase = getWiFiPasswordUseCase,
            doOnSuccess = { wifiDashboard: WiFiDashboardDomainModel ->
                val wifiSecurityData = wiFiSecurityDomainToPresentationMapper.map(wifiDashboard)
                saveWpa2Mode(wifiSecurityData = wifiSecurityData)
            },
            doOnError = { error ->
                notifyOnError(error)
            }
        )
    }

    /**
     * Uses the same use case as loadWifiPassword but saves nothing; it only decides which dialog
     * to show.
     */
    fun loadWifiDashboardForWpa() {
        useCaseExecutor().execute(
            useCase = getWiFiPasswordUseCase,
            doOnSuccess = { wifiDashboard: WiFiDashboardDomainModel ->
                val wifiSecurityData = wiFiSecurityDomainToPresentationMapper.map(wifiDashboard)
                handleSecurityModeChange(wifiSecurityData = wifiSecurityData)
            },
            doOnError = { error ->
                notifyOnError(error)
            }
        )
    }

    private fun saveWpa2Mode(
        wifiSecurityData: WifiSecurityData
    ) {
        saveWifiSecurityRequest(
            ssid = wifiSecurityData.networkName,
            password = wifiSecurityData.password,
            selectedMode = WpaModeDomainModel.Wpa2
        )
    }

    private fun handleSecurityModeChange(wifiSecurityData: WifiSecurityData) {
        with(wifiSecurityData) {
            // Changed stores the name and password and shows SinglePassword. Unchanged shows
            // MultiplePasswords without touching state.
            when (mode) {
                is SecurityModeChange.Changed -> {
                    emitSecurityChanged(networkName, password)
                }

                is SecurityModeChange.Unchanged -> {
                    emitSecurityUnchanged()
                }
            }
        }
    }

    private fun updateMoreInfoUrl(moreInfoUrl: String) {
        updateState {
            it.copy(moreInfoUrl = moreInfoUrl)
        }
    }

    /**
     * Chain on success: save the mode, delete the secondary lanrotor details, then update the
     * shown mode. A failure at any step emits a mapped error and stops the chain.
     */
    private fun saveWifiSecurityRequest(
        ssid: String,
        password: String,
        selectedMode: WpaModeDomainModel
    ) {
        // The password is sent as encryptionKey, next to the chosen mode.
        val setupWifiRequestDomainModel = SetupWifiRequestDomainModel(
            ssid = ssid,
            encryptionKey = password,
            wpaMode = selectedMode
        )
        useCaseExecutor().execute(
            saveWpaModeUseCase,
            setupWifiRequestDomainModel,
            doOnSuccess = {
                // The secondary lanrotor network details are removed before the new mode is shown
                deleteSecondaryLanrotorNetwork(selectedMode)
            },
            doOnError = {
                notifyOnError(it)
            }
        )
    }

    private fun emitSecurityUnchanged() {
        showDialog(WifiSecurityDialogCommand.MultiplePasswords)
    }

    private fun emitSecurityChanged(networkName: String, password: String) {
        // State is updated before the dialog opens, so a save started from that dialog reads the
        // new name and password.
        updateState { old ->
            old.copy(
                networkName = networkName,
                password = password
            )
        }
        showDialog(WifiSecurityDialogCommand.SinglePassword)
    }

    /**
     * Returns the whole view state as it is at the moment of the call; nothing here caches it.
     */
    private fun currentSecurityInfo() = currentViewState()

    private fun updateWpaMode(wpaModeDomainModel: WpaModeDomainModel) {
        updateState {
            // The stored mode is the presentation form, so the view never sees WpaModeDomainModel.
            it.copy(wpaMode = wpaModeDomainToPresentationMapper.map(wpaModeDomainModel))
        }
    }
}
