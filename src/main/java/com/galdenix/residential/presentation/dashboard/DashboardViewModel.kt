/*
 * Drives the dashboard's home-freeze banner, both its state and the timer that counts it down.
 * onInit checks whether the feature is enabled. If it is, the current freeze state is fetched; if
 * not, the state becomes Disabled. Starting a freeze, changing its interval and clearing it each
 * fetch the state again on success. An Active result starts a one-second CountDownTimer that maps
 * the remaining time into a new Countdown state on every tick. Any other result is mapped once.
 * The timer lives in a single field, which is cancelled before a new timer replaces it and again
 * in onCleared.
 */
package com.galdenix.residential.presentation.dashboard

import android.content.res.Resources
import android.os.CountDownTimer
import base.BaseViewModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeCurrentStateDomainModel
import dashboardstate.DashboardState
import dashboardstate.FreezeState
import defaults.ViewModelDefaults
import error.ErrorCommand
import freeze.ClearLocationFreezeUseCase
import freeze.GetLocationFreezeCurrentStateUseCase
import freeze.ModifyLocationFreezeTimeoutUseCase
import freeze.StartLocationFreezeUseCase
import freezeinterval.FreezeInterval
import freezemapper.HomeFreezeBannerDomainToPresentationMapper
import freezemapper.ModifyHomeFreezeIntervalRequestPresentationToDomainMapper
import locationfreeze.GetIsLocationFreezeEnabledUseCase
import navigation.PresentationDestination
import res.R
import resources.StringResources
import state.DialogCommand

class DashboardViewModel constructor(
    private val startLocationFreezeUseCase: StartLocationFreezeUseCase,
    private val modifyLocationFreezeTimeoutUseCase: ModifyLocationFreezeTimeoutUseCase,
    private val clearLocationFreezeUseCase: ClearLocationFreezeUseCase,
    private val getLocationFreezeCurrentStateUseCase: GetLocationFreezeCurrentStateUseCase,
    private val getIsLocationFreezeEnabledUseCase: GetIsLocationFreezeEnabledUseCase,
    private val homeFreezeBannerDomainToPresentationMapper: HomeFreezeBannerDomainToPresentationMapper,
    private val modifyHomeFreezeIntervalRequestPresentationToDomainMapper: ModifyHomeFreezeIntervalRequestPresentationToDomainMapper,
    private val resources: Resources,
) : BaseViewModel<DashboardState, DialogCommand>(ViewModelDefaults()) {

    /**
     * Holds the only running countdown, or null when none runs. handleCurrentState and onCleared
     * rely on it to stop the timer.
     */
    private var freezeCountdownTimer: CountDownTimer? = null

    /**
     * The banner shows Loading until the enabled check in onInit resolves.
     */
    override fun createInitialState(): DashboardState =
        DashboardState(FreezeState.Loading)

    /**
     * When the feature is disabled, no freeze state is fetched and no timer is ever started.
     */
    override fun onInit() {
        useCaseExecutor().execute(
            useCase = getIsLocationFreezeEnabledUseCase,
            onSuccess = { isEnabled ->
                if (isEnabled) observeFreezeState()
                else updateState { lastState ->
                    lastState.copy(freezeState = FreezeState.Disabled)
                }
            }
        )
    }

    fun cancelCountdown() {
        // Calling this with no timer does nothing, because of the null-safe cancel.
        freezeCountdownTimer?.cancel()
        freezeCountdownTimer = null
    }

    override fun onCleared() {
        // The timer is stopped before teardown so that it cannot post further state updates after
        // the ViewModel is cleared.
        cancelCountdown()
        super.onCleared()
    }

    private fun observeFreezeState() {
        // The result goes to handleCurrentState. Start, interval change and clear all call this
        // after they succeed, so the banner follows each change.
        useCaseExecutor().execute(
            useCase = getLocationFreezeCurrentStateUseCase,
            onSuccess = { configuration ->
                handleCurrentState(configuration)
            }
        )
    }

    fun observeFreezeCleared() {
        useCaseExecutor().execute(
            useCase = clearLocationFreezeUseCase,
            onSuccess = { observeFreezeState() }
        )
    }

    fun onError(error: Throwable) {
        // The raw throwable is wrapped into an ErrorCommand without any domain mapping.
        showError(ErrorCommand(error))
    }

    fun dismissDialog() {
        navigate(ClearDialog)
    }

    fun handleFreezeResult(success: Boolean) {
        // Only a failure leads anywhere, and true is ignored. The dialog texts are resolved from
        // resources when the dialog is built.
        if (!success) {
            navigate(
                ErrorDialog(
                    title = StringResources.getString(resources, R.string.customized_home_freeze_error_title),
                    description = StringResources.getString(resources, R.string.customized_home_freeze_error_description),
                    buttonText = StringResources.getString(resources, R.string.ok)
                )
            )
        }
    }

    fun updateInterval(interval: FreezeInterval) {
        useCaseExecutor().execute(
            useCase = modifyLocationFreezeTimeoutUseCase,
            value = modifyHomeFreezeIntervalRequestPresentationToDomainMapper.map(interval),
            onSuccess = { observeFreezeState() }
        )
    }

    fun startFreeze() {
        useCaseExecutor().execute(
            useCase = startLocationFreezeUseCase,
            onSuccess = {
                observeFreezeState()
            }
        )
    }

    private fun startCountdown(
        timeoutSeconds: Long,
        configuration: LocationFreezeCurrentStateDomainModel
    ) {
        // The total runs in milliseconds with a one-second tick. For example, timeoutSeconds = 90
        // gives 90,000 ms, which is about ninety ticks.
        freezeCountdownTimer = object : CountDownTimer(timeoutSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The same configuration snapshot is reused on every tick, and only
                // millisRemaining changes.
                val input = HomeFreezeBannerDomainToPresentationMapper.Input(
                    millisRemaining = millisUntilFinished,
                    currentState = configuration
                )
                val freezeState = FreezeState.Countdown(
                    homeFreezeBannerDomainToPresentationMapper.map(input)
                )
                updateState { lastState ->
                    lastState.copy(freezeState = freezeState)
                }
            }

            override fun onFinish() {
                // Finishing only drops the timer reference. The last Countdown state stays shown
                // until a new fetch replaces it.
                cancelCountdown()
            }
        }.start()
    }

    private fun handleCurrentState(configuration: LocationFreezeCurrentStateDomainModel) {
        when (configuration) {
            is LocationFreezeCurrentStateDomainModel.Active -> {
                // An earlier timer is cancelled first so that two timers never overwrite the state
                // in turn.
                cancelCountdown()
                startCountdown(
                    configuration.timeoutSeconds,
                    configuration
                )
            }

            else -> {
                // Remaining time is left at the mapper's default
                val banner = homeFreezeBannerDomainToPresentationMapper.map(
                    HomeFreezeBannerDomainToPresentationMapper.Input(
                        currentState = configuration
                    )
                )
                // States that are not Active are still wrapped in FreezeState.Countdown, holding a
                // banner mapped once.
                updateState { lastState ->
                    lastState.copy(
                        freezeState = FreezeState.Countdown(banner)
                    )
                }
            }
        }
    }

    /**
     * A destination that tells the screen to close any open dialog.
     */
    object ClearDialog : PresentationDestination

    /**
     * Carries text that is already resolved, so the screen needs no resource lookups.
     */
    class ErrorDialog(
        val title: String,
        val description: String,
        val buttonText: String,
    ) : PresentationDestination

}
