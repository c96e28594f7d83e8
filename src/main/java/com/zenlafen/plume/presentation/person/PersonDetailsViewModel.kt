/*
 * Builds the person details screen state from two independent use-case results: the person's
 * primary device and their daily app-time status. loadPersonDetails starts both through
 * useCaseExecutor. Each callback copies the current state and replaces only its own section, so
 * the two results can arrive in either order without overwriting each other. App-time states go
 * through handleAppTimeState, and a Success is split further by handleAppTimeStats.
 * dismissFirstTimeExperience stores the dismissal flag, re-runs the primary device observation on
 * success, and turns failures into a command through ErrorMapper.
 */
package com.zenlafen.plume.presentation.person

import com.galdenix.residential.domain.apptime.model.AppTimeStatsDomainModel
import com.galdenix.residential.domain.apptime.model.UsagePeriodDomainModel
import fj.DomainException
import gj.UseCaseExecutor
import iv.AppTimeStatusParams
import iv.AppTimeStatusState
import iv.AppTimeStatusUseCase
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import ky.ErrorMapper
import mx.DismissFirstTimeParams
import mx.PrimaryDeviceState
import mx.PrimaryDeviceStateUseCase
import mx.SetFirstTimeUserExperienceDismissedUseCase
import pk0.PersonDetailsViewState
import pk0.PrimaryDeviceUiState
import qi0.AppTimeUiState
import ri0.AppTimeUsageDataMapper

class PersonDetailsViewModel(
    private val useCaseExecutor: UseCaseExecutor,
    private val getPersonAppTimeStatusUseCase: AppTimeStatusUseCase,
    private val getPrimaryDeviceStateUseCase: PrimaryDeviceStateUseCase,
    private val setIsFirstTimeUserExperienceDismissedUseCase: SetFirstTimeUserExperienceDismissedUseCase,
    private val appTimeUsageDataMapper: AppTimeUsageDataMapper
) : BaseViewModel<PersonDetailsViewState, BusinessUnitSelectNavigation>() {

    /**
     * Both sections start as Loading, so each one shows its loading UI until its own use case
     * reports.
     */
    override fun createInitialState() = PersonDetailsViewState("", AppTimeUiState.Loading, PrimaryDeviceUiState.Loading)

    fun onPersonSelected(personId: String) {
        loadPersonDetails(personId)
    }

    /**
     * Neither observation waits for the other, and their callbacks write to different fields of
     * the state.
     */
    fun loadPersonDetails(personId: String) {
        observePrimaryDeviceState(personId)
        observeAppTimeStatus(personId)
    }

    private fun observeAppTimeStatus(id: String) {
        // Always requests the DAILY period, and every emitted status is routed to
        // handleAppTimeState.
        useCaseExecutor.execute(getPersonAppTimeStatusUseCase, AppTimeStatusParams(id, UsagePeriodDomainModel.DAILY), ::handleAppTimeState)
    }

    private fun observePrimaryDeviceState(id: String) {
        // Maps each domain variant one to one onto its UI variant, and only Offline also carries
        // status. Only primaryDeviceState is replaced, so app-time data already shown is kept.
        val onSuccess: (PrimaryDeviceState) -> Unit = { primaryDevice ->
            val primaryDeviceUiState = when (primaryDevice) {
                is PrimaryDeviceState.None -> PrimaryDeviceUiState.None
                is PrimaryDeviceState.Online -> PrimaryDeviceUiState.Online(primaryDevice.id, primaryDevice.name, primaryDevice.model, primaryDevice.isImported)
                is PrimaryDeviceState.Offline -> PrimaryDeviceUiState.Offline(primaryDevice.id, primaryDevice.name, primaryDevice.status, primaryDevice.model, primaryDevice.isImported)
            }
            setState(state.copy(primaryDeviceState = primaryDeviceUiState))
        }
        useCaseExecutor.execute(getPrimaryDeviceStateUseCase, id, onSuccess)
    }

    private fun handleAppTimeState(appTimeStatusState: AppTimeStatusState) {
        // Refreshing is rendered the same as Loading, so a refresh replaces loaded stats with the
        // loading UI until the next Success or Failed arrives.
        when (appTimeStatusState) {
            is AppTimeStatusState.Loading, is AppTimeStatusState.Refreshing -> updateViewState(AppTimeUiState.Loading)
            is AppTimeStatusState.Unsupported -> updateViewState(AppTimeUiState.Unsupported)
            is AppTimeStatusState.Success ->
                handleAppTimeStats(appTimeStatusState.stats)
            is AppTimeStatusState.Failed -> updateViewState(AppTimeUiState.Failed)
        }
    }

    /**
     * NoData stands for disabled app stats, NoUsage for enabled stats whose mapped app list is
     * empty. Loaded never holds an empty list.
     */
    private fun handleAppTimeStats(appTimeStatsDomainModel: AppTimeStatsDomainModel) {
        when {
            appTimeStatsDomainModel.appStats.isEnabled -> {
                // The mapper runs only for enabled stats, and emptiness is judged on the mapped
                // apps rather than the raw domain model.
                val appTimeStats = appTimeUsageDataMapper.map(appTimeStatsDomainModel)
                if (appTimeStats.apps.isNotEmpty()) {
                    updateViewState(AppTimeUiState.Loaded(appTimeStats))
                } else {
                    updateViewState(AppTimeUiState.NoUsage)
                }
            }
            else -> updateViewState(AppTimeUiState.NoData)
        }
    }

    private fun updateViewState(appTimeState: AppTimeUiState) {
        // Every app-time branch ends here, and copying the current state leaves primaryDeviceState
        // untouched.
        setState(state.copy(appTimeState = appTimeState))
    }

    fun dismissFirstTimeExperience(personId: String) {
        // The flag is passed as true, marking the first-time experience as dismissed for this
        // person.
        val params = DismissFirstTimeParams(personId, true)
        // After the flag is stored, the primary device observation is re-run, which writes a fresh
        // primaryDeviceState.
        val onSuccess: (Unit) -> Unit = {
            observePrimaryDeviceState(personId)
        }
        // Failures are sent as a one-off command and leave the view state unchanged.
        val onError: (DomainException) -> Unit = { error ->
            sendCommand(ErrorMapper.map(error))
        }
        useCaseExecutor.execute(setIsFirstTimeUserExperienceDismissedUseCase, params, onSuccess, onError)
    }
}
