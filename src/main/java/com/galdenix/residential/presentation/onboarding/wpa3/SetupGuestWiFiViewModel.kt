/*
 * Drives a guest Wi-Fi setup form. On start it observes the stored network details and fills the
 * name and password fields from them. Callers check each field with the two validators and pass
 * the results to updateSubmitState. Submitting sends the name, the password and WPA2/WPA3 mode to
 * the setup use case, which navigates forward on success and reports failure through notifyError.
 */
package com.galdenix.residential.presentation.onboarding.wpa3

import a00.SetupGuestWiFiBackDestination
import a00.SetupGuestWiFiDestination
import c00.SetupGuestWiFiState
import ck.BaseViewModel
import com.galdenix.wifi.domain.settings.location.model.NetworkDetailsDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import f80.GetLanrotorNetworkUseCase
import fj.DomainException
import gj.UseCaseExecutor
import i80.SetupLanrotorNetworkUseCase
import kotlinx.coroutines.CoroutineScope
import mj.ErrorLogger
import rj.DialogCommand
import sj.GeneralDomainToPresentationExceptionMapper

class SetupGuestWiFiViewModel(
    private val getLanrotorNetworkUseCase: GetLanrotorNetworkUseCase,
    private val setupLanrotorNetworkUseCase: SetupLanrotorNetworkUseCase,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<SetupGuestWiFiState, DialogCommand>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    errorLogger = errorLogger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the details are observed again each time the screen starts.
        observeGuestWifiDetails()
    }

    override fun createInitialState() = SetupGuestWiFiState()

    fun onBackClicked() = navigate(SetupGuestWiFiBackDestination)

    fun updateSubmitState(
        isWifiNameInputValid: Boolean,
        isWifiPasswordValid: Boolean
    ) {
        // Submit is enabled only when both checks pass; for example, a valid name with an invalid
        // password leaves it disabled.
        updateState {
            it.copy(
                isLoading = true,
                isSubmitEnabled =
                    isWifiNameInputValid && isWifiPasswordValid
            )
        }
    }

    fun onSubmitClicked(networkName: String, networkPassword: String) {
        setupGuestWifi(networkName, networkPassword)
    }

    fun isNetworkNameValid(networkName: String): Boolean {
        return (networkName.isNotEmpty())
    }

    fun isPasswordValid(password: String): Boolean {
        // This needs at least 8 characters, and length > 7 already implies isNotEmpty: "abcdefg"
        // (7) fails and "abcdefgh" (8) passes.
        return (password.isNotEmpty() && password.length > 7)
    }

    fun setupGuestWifi(networkName: String, networkPassword: String) {
        // The inputs are not validated again here, and the request always uses Wpa2Wpa3 mode.
        executor().execute(
            useCase = setupLanrotorNetworkUseCase,
            request = SetupWifiRequestDomainModel(
                networkName, networkPassword, WpaModeDomainModel.Wpa2Wpa3
            ),
            onSuccess = {
                navigate(SetupGuestWiFiDestination)
            },
            onFailure = ::notifyError
        )
    }

    fun observeGuestWifiDetails() {
        executor().observe(
            useCase = getLanrotorNetworkUseCase,
            onSuccess = ::handleGuestWifiDetails,
            onFailure = ::handleGuestWifiError
        )
    }

    /**
     * Sets both fields to the stored name and password and clears the loading flag.
     */
    private fun handleGuestWifiDetails(networkDetailsDomainModel: NetworkDetailsDomainModel) {
        updateState {
            it.copy(
                isLoading = false,
                networkName = networkDetailsDomainModel.name,
                networkPassword = networkDetailsDomainModel.password
            )
        }
    }

    fun handleGuestWifiError(error: DomainException) {
        // An error caused by IndexOutOfBoundsException is dropped silently, so the state,
        // including isLoading, stays as it was. Every other error goes to notifyError.
        if (error.cause !is IndexOutOfBoundsException) {
            notifyError(error)
        }
    }
}
