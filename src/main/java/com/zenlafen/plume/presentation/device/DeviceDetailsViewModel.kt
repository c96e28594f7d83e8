/*
 * Holds a device details screen's state and fills it through two async chains run on
 * UseCaseExecutor. The app time chain checks whether app time is on, then the ValvaDor flag, then
 * screen time, then the daily stats, and ends in one AppTimeState. The guest network chain goes
 * from the security mode to the guest flag, the lanrotor details and the accessible device count,
 * and ends in the guest fields. State changes go through setState copies or the updateState
 * reducer, while one-off events go out as commands or through navigate.
 */
package com.zenlafen.plume.presentation.device

import appstats.AppStatsModel
import apptimemapper.AppTimeUsageDataMapper
import apptimestate.AppTimeState
import apptimeusecase.GetAppTimeStatsForDeviceUseCase
import apptimeusecase.GetIsAppTimeEnabledUseCase
import apptimeusecase.GetScreenTimeEnabledForDeviceUseCase
import com.galdenix.residential.domain.apptime.model.ScreenTimeEnabledDomainModel
import com.galdenix.residential.domain.apptime.model.UsagePeriodDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.settings.location.model.DevicesCountRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import command.BusinessUnitSelectNavigation
import deviceaccess.DeviceAccessCountDataToPresentationMapper
import devicedetails.DeviceDetailsState
import valvador.GetIsValvaDorEnabledUseCase
import domainerror.DomainError
import navigation.DeviceDestination
import networkdetails.GetFronthaulNetworkDetailsUseCase
import networkdetails.GetNetworkAccessibleDevicesCountUseCase
import usecase.UseCaseExecutor
import viewmodel.BaseViewModel
import wpainfo.WpaDeviceInfoDataModel
import wpainfo.WpaDeviceInfoDataToPresentationMapper
import wpasecurity.GetIsWifiSecurityGuestDevicesEnabledUseCase
import wpasecurity.GetWpaSecurityModeUseCase

class DeviceDetailsViewModel(
    private val useCaseExecutor: UseCaseExecutor,
    private val getScreenTimeEnabledForDeviceUseCase: GetScreenTimeEnabledForDeviceUseCase,
    private val getAppTimeStatsForDeviceUseCase: GetAppTimeStatsForDeviceUseCase,
    private val appTimeUsageDataMapper: AppTimeUsageDataMapper,
    private val getIsAppTimeEnabledUseCase: GetIsAppTimeEnabledUseCase,
    private val getIsValvaDorEnabledUseCase: GetIsValvaDorEnabledUseCase,
    private val getWpaSecurityModeUseCase: GetWpaSecurityModeUseCase,
    private val getIsWifiSecurityGuestDevicesEnabledUseCase: GetIsWifiSecurityGuestDevicesEnabledUseCase,
    private val wpaDeviceInfoDataToPresentationMapper: WpaDeviceInfoDataToPresentationMapper,
    private val getLanrotorNetworkDetailsUseCase: GetFronthaulNetworkDetailsUseCase,
    private val getNetworkAccessibleDevicesCountUseCase: GetNetworkAccessibleDevicesCountUseCase,
    private val deviceAccessCountDataToPresentationMapper: DeviceAccessCountDataToPresentationMapper,
) : BaseViewModel<DeviceDetailsState, BusinessUnitSelectNavigation>() {
    /**
     * State starts from DeviceDetailsState's defaults, so setAppTimeEnabled and loadAppTime read
     * the default ValvaDor flag until loadValvaDorEnabled succeeds.
     */
    override fun createInitialState() = DeviceDetailsState()

    /**
     * Sent instead of navigating when the state has navigation turned off.
     */
    object DefaultCommand : BusinessUnitSelectNavigation()
    /**
     * Carries the freshly loaded flag, so the dialog does not have to read state to get it.
     */
    data class MenuDotsActionDialogCommand(val isValvaDorEnabled: Boolean) : BusinessUnitSelectNavigation()

    fun onDeviceSelected(deviceId: String) {
        if (currentState().isNavigationEnabled) {
            navigate(DeviceDestination.create(deviceId))
        } else {
            sendCommand(DefaultCommand)
        }
    }

    /**
     * Uses the cached ValvaDor flag instead of fetching it again. For example, (true, flag true)
     * gives Unavailable, and (false, any flag) gives AppTimeDisabled.
     */
    fun setAppTimeEnabled(deviceId: String, isAppTimeEnabled: Boolean) {
        if (isAppTimeEnabled) {
            applyValvaDor(deviceId, currentState().isValvaDorEnabled)
        } else {
            setViewState(AppTimeState.AppTimeDisabled)
        }
    }

    /**
     * No onFailure is passed, so a failed fetch changes no state and sends no dialog command.
     */
    fun loadValvaDorEnabled() {
        useCaseExecutor.execute(
            useCase = getIsValvaDorEnabledUseCase,
            onSuccess = { valvaDorEnabled ->
                setState(
                    currentState().copy(isValvaDorEnabled = valvaDorEnabled)
                )
                sendCommand(MenuDotsActionDialogCommand(valvaDorEnabled))
            },
        )
    }

    /**
     * Start of a chain: security mode, then the guest-devices flag, then lanrotor details, then
     * the device count. No onFailure is passed at these steps, so each one runs only after the
     * previous one succeeds.
     */
    fun loadWpaSecurityMode(isGuest: Boolean) {
        useCaseExecutor.execute(
            useCase = getWpaSecurityModeUseCase,
            onSuccess = { securityMode ->
                loadWpaDeviceInfo(securityMode, isGuest)
            },
        )
    }

    /**
     * The mapper turns the mode and the guest-devices flag into a single Boolean, and only true
     * moves the chain on to the lanrotor details.
     */
    private fun loadWpaDeviceInfo(securityMode: WpaModeDomainModel, isGuest: Boolean) {
        useCaseExecutor.execute(
            useCase = getIsWifiSecurityGuestDevicesEnabledUseCase,
            onSuccess = { isWpa3Enabled ->
                val nodeWpaInfo = WpaDeviceInfoDataModel(
                    wpaMode = securityMode,
                    isGuestDevicesOnSecurityEnabled = isWpa3Enabled
                )

                val hasAcsSecurityDisabled =
                    wpaDeviceInfoDataToPresentationMapper.toPresentation(nodeWpaInfo)

                loadGuestNetworkDetails(hasAcsSecurityDisabled, isGuest)
            },
        )
    }

    private fun loadGuestNetworkDetails(hasAcsSecurityDisabled: Boolean, isGuest: Boolean) {
        // When the mapper returns false, the chain stops here and writes isEnabled false with the
        // default empty name and isLimited false.
        if (hasAcsSecurityDisabled) {
            useCaseExecutor.execute(
                useCase = getLanrotorNetworkDetailsUseCase,
                onSuccess = { networkDetails ->
                    loadAccessibleDevicesCount(networkDetails.isNetworkAccessLimited, isGuest)
                },
            )
        } else {
            updateGuestNetworkState(
                isEnabled = hasAcsSecurityDisabled,
            )
        }
    }

    private fun loadAccessibleDevicesCount(isGuestLimitedByPassword: Boolean, isGuest: Boolean) {
        // Only an unrestricted network queries the count for the Secondary access id. In that case
        // isLimited follows isGuest, which refresh always passes as false.
        if (!isGuestLimitedByPassword) {
            useCaseExecutor.executeWithInput(
                useCase = getNetworkAccessibleDevicesCountUseCase,
                input = DevicesCountRequestDomainModel(NetworkAccessIdDomainModel.Secondary, false),
                onSuccess = {
                    updateGuestNetworkState(
                        isEnabled = true,
                        networkName = deviceAccessCountDataToPresentationMapper.toPresentation(it),
                        isLimited = isGuest
                    )
                })
        } else {
            // No query is made here. The name is mapped from a count of 0, and isLimited is always
            // true because this branch needs isGuestLimitedByPassword to be true. For example, a
            // disabled security check plus a limited network gives enabled true, the name for 0
            // and limited true.
            updateGuestNetworkState(
                isEnabled = true,
                networkName = deviceAccessCountDataToPresentationMapper.toPresentation(0),
                isLimited = isGuestLimitedByPassword
            )
        }
    }

    /**
     * Unlike setAppTimeEnabled, this takes the ValvaDor flag from the caller, and without
     * onFailure a failed fetch leaves viewState as it was.
     */
    fun loadAppTimeEnabled(deviceId: String, isValvaDorEnabled: Boolean) {
        useCaseExecutor.execute(
            useCase = getIsAppTimeEnabledUseCase,
            onSuccess = { isAppTimeEnabled ->
                if (isAppTimeEnabled) {
                    applyValvaDor(deviceId, isValvaDorEnabled)
                } else {
                    setViewState(AppTimeState.AppTimeDisabled)
                }
            },
        )
    }

    private fun applyValvaDor(deviceId: String, isValvaDorEnabled: Boolean) {
        // When ValvaDor is on, the state shows Unavailable and screen time is never queried.
        if (isValvaDorEnabled) {
            setViewState(AppTimeState.Unavailable)
        } else {
            loadScreenTimeEnabled(deviceId)
        }
    }

    private fun loadScreenTimeEnabled(deviceId: String) {
        val onSuccess: (ScreenTimeEnabledDomainModel) -> Unit = {
            when (it) {
                ScreenTimeEnabledDomainModel.Enabled -> loadAppTimeStats(deviceId)
                ScreenTimeEnabledDomainModel.Disabled -> setViewState(AppTimeState.ScreenTimeDisabled)
            }
        }

        // A failed lookup is shown the same way as Disabled, so the screen shows
        // ScreenTimeDisabled rather than an error state.
        val onFailure: (DomainError) -> Unit = {
            setViewState(AppTimeState.ScreenTimeDisabled)
        }

        useCaseExecutor
            .executeWithInput(
                useCase = getScreenTimeEnabledForDeviceUseCase,
                input = deviceId,
                onSuccess = onSuccess,
                onFailure = onFailure
            )
    }

    fun loadAppTimeStats(deviceId: String) {
        // Stats are always requested for the DAILY period. With no onFailure passed, a failure
        // leaves the previous viewState in place.
        useCaseExecutor.executeWithInput(
            useCase = getAppTimeStatsForDeviceUseCase,
            input = GetAppTimeStatsForDeviceUseCase.Params(deviceId, UsagePeriodDomainModel.DAILY),
            onSuccess = {
                if (it.appStats.isEnabled) {
                    // Enabled stats are mapped to presentation first, and the mapped list then
                    // decides between Loaded and NoUsage.
                    handleAccessibleDevices(appTimeUsageDataMapper.toPresentation(it))
                } else {
                    setViewState(AppTimeState.NoUsage)
                }
            },
        )
    }

    /**
     * This is public, so callers can push mapped stats in directly. An empty appUsages list ends
     * in NoUsage, just as disabled stats do.
     */
    fun handleAccessibleDevices(appStats: AppStatsModel) {
        if (appStats.appUsages.isNotEmpty()) {
            setState(currentState().copy(viewState = AppTimeState.Loaded(appStats)))
        } else {
            setViewState(AppTimeState.NoUsage)
        }
    }

    /**
     * The copy keeps every other field of the current state and replaces only viewState.
     */
    private fun setViewState(viewState: AppTimeState) {
        setState(currentState().copy(viewState = viewState))
    }

    /**
     * The defaults of an empty name and isLimited false serve the branch where the guest network
     * is off.
     */
    private fun updateGuestNetworkState(
        isEnabled: Boolean,
        networkName: String = "",
        isLimited: Boolean = false
    ) {
        // Passes a reducer that receives the state as it is when applied, rather than a copy built
        // here from currentState.
        updateState(
            GuestNetworkStateUpdate(
                isEnabled = isEnabled,
                networkName = networkName,
                isLimited = isLimited
            )
        )
    }

    // The screen's calls, by the names it uses.
    fun loadAppTime(deviceId: String) = loadAppTimeEnabled(deviceId, currentState().isValvaDorEnabled)

    /**
     * Each click fetches the flag again, and the dialog command is sent only after that fetch
     * succeeds.
     */
    fun onMoreOptionsClicked() = loadValvaDorEnabled()

    fun setConnectedViaNode(isConnectedViaNode: Boolean) =
        setState(currentState().copy(isConnectedViaNode = isConnectedViaNode))

    /** Reloads the guest network's standing; the device's app time reloads with [loadAppTime]. */
    fun refresh(@Suppress("UNUSED_PARAMETER") deviceId: String, @Suppress("UNUSED_PARAMETER") locationId: String?) =
        loadWpaSecurityMode(isGuest = false)

    // Reducer that writes the guest network values into the last state.
    private class GuestNetworkStateUpdate(
        private val isEnabled: Boolean,
        private val networkName: String,
        private val isLimited: Boolean
    ) : (DeviceDetailsState) -> DeviceDetailsState {
        // with plus copy changes only the three guest fields and leaves app time and navigation
        // state untouched.
        override fun invoke(lastState: DeviceDetailsState): DeviceDetailsState = with(lastState) {
            copy(
                isGuestNetworkEnabled = isEnabled,
                guestNetworkName = networkName,
                isGuestNetworkAccessLimited = isLimited
            )
        }
    }
}
