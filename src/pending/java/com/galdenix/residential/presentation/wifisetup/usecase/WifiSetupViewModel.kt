/*
 * Drives the Wi-Fi setup screen by first reading whether gateway claiming is enabled, then
 * migrating the existing gateway or loading network details for an SSID. Loaded details are mapped
 * to a UI model, then combined with the pod-setup flag and applied through WifiSetupStateReducer.
 * Load failures publish an empty model and are logged, while migration and reset failures are
 * mapped and sent to notifyError. Each step starts the next one from inside an executor callback,
 * so state changes only after the pod-setup lookup has returned.
 */
package com.galdenix.residential.presentation.wifisetup.usecase

import base.BaseViewModel
import com.galdenix.wifi.domain.gatewayclaiming.model.GatewayNetworkDomainModel
import command.DialogCommand
import exception.DomainException
import exceptionmapper.GeneralDomainToPresentationExceptionMapper
import executor.UseCaseExecutor
import gateway.GatewayNetworkUseCase
import gateway.GetIsGatewayClaimingEnabledUseCase
import gateway.GetIsGatewayPodSetupUseCase
import gateway.MigrateExistingGatewayUseCase
import gateway.SetIsGatewayPodSetupUseCase
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import wifisetupmapper.WifiSetupDomainToPresentationMapper
import wifisetupmodel.WifiSetupState
import wifisetupmodel.WifiSetupUiModel

class WifiSetupViewModel(
    private val migrateExistingGatewayUseCase: MigrateExistingGatewayUseCase,
    private val getIsGatewayPodSetupUseCase: GetIsGatewayPodSetupUseCase,
    private val setIsGatewayPodSetupUseCase: SetIsGatewayPodSetupUseCase,
    private val getExistingGatewayNetworkUseCase: GatewayNetworkUseCase,
    private val prefsGetExistingGatewayNetworkUseCase: GatewayNetworkUseCase,
    private val getIsGatewayClaimingEnabledUseCase: GetIsGatewayClaimingEnabledUseCase,
    private val wifiSetupDomainToPresentationMapper: WifiSetupDomainToPresentationMapper,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val errorLogger: ErrorLogger
) : BaseViewModel<WifiSetupState, DialogCommand>(useCaseExecutorProvider, errorLogger) {

    override fun initialState(): WifiSetupState {
        return WifiSetupState()
    }

    fun migrateIfClaimingEnabled() {
        // Migration starts only when the claiming flag is true, and a false result does nothing.
        useCaseExecutor().executeWithDefaults(getIsGatewayClaimingEnabledUseCase, { claimingEnabled: Boolean ->
            if (claimingEnabled) {
                migrateExistingGateway()
            }
        })
    }

    fun selectNetworkSsid(
        ssid: String,
        fromPrefs: Boolean
    ) {
        useCaseExecutor().executeWithDefaults(getIsGatewayClaimingEnabledUseCase, { claimingEnabled: Boolean ->
            val useCase = if (fromPrefs) {
                prefsGetExistingGatewayNetworkUseCase
            } else {
                getExistingGatewayNetworkUseCase
            }
            // An empty ssid skips loading, so the state stays as it was.
            if (ssid.isNotEmpty()) {
                // The claiming flag becomes the reset flag, so with claiming enabled the loaded
                // model is replaced by an empty one in the reducer.
                loadGatewayNetworksFor(useCase, ssid, claimingEnabled)
            }
        })
    }

    fun resetGatewayPodSetup() {
        // Writes false to the pod-setup flag. Success goes to the shared no-op handler, and
        // failures are mapped before reaching notifyError.
        useCaseExecutor().executeWithParameter(setIsGatewayPodSetupUseCase, false, ResetPodSetupHandler.instance) { error ->
            notifyError(generalDomainToPresentationExceptionMapper.toPresentationException(error))
        }
    }

    private fun migrateExistingGateway() {
        // Success is ignored, so only errors reach the screen.
        useCaseExecutor().execute(
            migrateExistingGatewayUseCase,
            MigrateSuccessHandler.instance,
            { error ->
                notifyError(generalDomainToPresentationExceptionMapper.toPresentationException(error))
            }
        )
    }

    private fun loadGatewayNetworksFor(
        useCase: GatewayNetworkUseCase,
        ssid: String,
        reset: Boolean
    ) {
        useCaseExecutor().executeWithParameter(
            useCase,
            ssid,
            { gatewayNetworksData: GatewayNetworkDomainModel ->
                val state = wifiSetupDomainToPresentationMapper.toUiModel(
                    gatewayNetworksData
                )
                updateWifiSetupState(state, reset)
            },
            { domainException: DomainException ->
                updateWifiSetupState(createEmptyState(), reset)
                // The state is cleared to an empty model before logging, and this error is logged
                // rather than passed to notifyError.
                errorLogger.log(domainException)
            }
        )
    }

    private fun updateWifiSetupState(
        state: WifiSetupUiModel,
        reset: Boolean
    ) {
        // Each update first reads the pod-setup flag, which the reducer receives as its enabled
        // argument.
        useCaseExecutor().executeWithDefaults(getIsGatewayPodSetupUseCase, { enabled: Boolean ->
            updateState(WifiSetupStateReducer(this, state, enabled, reset))
        })
    }

    /**
     * Called by WifiSetupStateReducer; returns an empty model when reset is true and otherwise
     * returns the given state unchanged.
     */
    fun resetIfRequested(
        state: WifiSetupUiModel,
        reset: Boolean
    ): WifiSetupUiModel {
        return if (reset) {
            createEmptyState()
        } else {
            state
        }
    }

    private fun createEmptyState(): WifiSetupUiModel {
        // Has an empty ssid, an empty password and no entries, and is used both for resets and
        // after load failures.
        return WifiSetupUiModel("", "", emptyList())
    }
}
