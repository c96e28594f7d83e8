/*
 * Holds the debug screen's state and runs its two actions. onCreate seeds isWpa3SaeMixedEnabled
 * from DebugPrefs, while setSaeMixedEnabled only writes the pref, so the state keeps its startup
 * value until onCreate runs again. createGuestNetwork sends a fixed setup request and, on success,
 * loads the network details and posts their name as a message. A failure at either step is mapped
 * and posted as an error.
 */
package com.galdenix.common.ui.debug

import ck.BaseViewModel
import com.galdenix.wifi.domain.settings.location.model.NetworkDetailsDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import f80.GetLanrotorNetworkDetailsUseCase
import fd0.DebugPrefs
import fj.DomainError
import fl.DebugViewState
import i80.SetupSecondaryLanrotorNetworkUseCase
import mj.ErrorLogger
import rj.DialogCommand
import sj.GeneralDomainToPresentationExceptionMapper

class DebugViewModel(
    private val setupSecondaryLanrotorNetworkUseCase: SetupSecondaryLanrotorNetworkUseCase,
    private val getLanrotorNetworkDetailsUseCase: GetLanrotorNetworkDetailsUseCase,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val debugPrefs: DebugPrefs,
    errorLogger: ErrorLogger
) : BaseViewModel<DebugViewState, DialogCommand>(errorLogger) {

    override fun initialState() = DebugViewState()

    override fun onCreate() {
        setState { lastState ->
            lastState.copy(
                isWpa3SaeMixedEnabled = debugPrefs.isSaeMixedEnabled()
            )
        }
    }

    fun createGuestNetwork() {
        // The second use case starts only from the success callback, so network details are loaded
        // only after the setup request succeeds.
        useCaseExecutor().execute(
            setupSecondaryLanrotorNetworkUseCase,
            SetupWifiRequestDomainModel(
                "guest",
                "guestexamplewifi",
                WpaModeDomainModel.Wpa2Wpa3
            ),
            { loadLanrotorNetworkDetails() },
            { handleDomainError(it) }
        )
    }

    private fun loadLanrotorNetworkDetails() {
        useCaseExecutor().execute(
            getLanrotorNetworkDetailsUseCase,
            { readGuestWifiDetails(it) },
            { handleDomainError(it) }
        )
    }

    private fun readGuestWifiDetails(result: NetworkDetailsDomainModel) {
        postMessage("Network created with ID: ${result.name}")
    }

    /**
     * Both steps share this handler, so errors from setup and from loading details reach the
     * screen the same way.
     */
    private fun handleDomainError(error: DomainError) {
        postError(generalDomainToPresentationExceptionMapper.map(error))
    }

    fun setSaeMixedEnabled(enabled: Boolean) {
        debugPrefs.setSaeMixedEnabled(enabled)
    }
}
