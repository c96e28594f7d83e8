/*
 * Holds the device list screen state, loading the initial device data and two feature flags into
 * one DeviceListState. load maps the initial-state result into the devices and a Ready or NotReady
 * status, then starts the random MAC and ValvaDor flag checks. The random MAC check leads to a
 * link request, which may fill the link fields or report an error through a command. Each callback
 * writes only its own fields, so they can finish in any order without erasing the others.
 */
package com.zenlafen.plume.presentation.device

import gj.UseCaseExecutor
import ii0.DeviceListState
import ii0.InitialStatus
import ji0.DeviceInitialStateMapper
import jy.BaseViewModel
import ky.BusinessUnitSelectNavigation
import ky.ErrorMessageMapper
import v10.DeviceListAction
import xv.IsRandomMacEnabledUseCase
import xv.RandomizedMacLinkUseCase
import v60.IsValvaDorEnabledUseCase
import hw.DeviceListInitialStateUseCase

class DeviceListViewModel(
    private val useCaseExecutor: UseCaseExecutor,
    private var getIsRandomMacEnabledUseCase: IsRandomMacEnabledUseCase,
    private val getRandomizedMacLinkUseCase: RandomizedMacLinkUseCase,
    private val getIsValvaDorEnabledUseCase: IsValvaDorEnabledUseCase,
    private val getDeviceListInitialStateUseCase: DeviceListInitialStateUseCase,
    private val deviceInitialState: DeviceInitialStateMapper,
) : BaseViewModel<DeviceListState, BusinessUnitSelectNavigation>() {

    override fun createInitialState(): DeviceListState {
        return DeviceListState()
    }

    /**
     * A false flag only ends loading; a true one keeps loading until the link request finishes.
     */
    fun observeRandomMacEnabled() {
        useCaseExecutor.execute(getIsRandomMacEnabledUseCase, { isRandomMacEnabled ->
            if (isRandomMacEnabled) {
                loadRandomizedMacLink()
            } else {
                updateState(state.copy(isLoading = false))
            }
        })
    }

    private fun loadRandomizedMacLink() {
        useCaseExecutor.executeWithError(getRandomizedMacLinkUseCase, { randomizedMacLink ->
            if (randomizedMacLink.isNotEmpty()) {
                updateState(
                    state.copy(
                        isLoading = false,
                        isRandomMacEnabled = true,
                        randomizedMacLink = randomizedMacLink
                    )
                )
            } else {
                updateState(state.copy(isLoading = false))
            }
        }, { randomMacLinkError ->
            updateState(state.copy(isLoading = false))
            sendCommand(
                BusinessUnitSelectNavigation(
                    ErrorMessageMapper.map(randomMacLinkError.throwable)
                )
            )
        })
    }

    fun resetLinkState() {
        // Clears the link and flag fields, but keeps devices and initialStatus.
        reduce(ResetStateReducer)
    }

    fun load() {
        useCaseExecutor.execute(getDeviceListInitialStateUseCase, {
            val deviceListState = deviceInitialState.map(it)
            // A mapped state with any devices gives Ready, and an empty one gives NotReady.
            val initialStatus = if (deviceListState.hasDevices) {
                InitialStatus.Ready
            } else {
                InitialStatus.NotReady
            }

            // Only devices and initialStatus are copied, keeping flags written by the other
            // callbacks.
            reduce {
                it.copy(
                    devices = deviceListState.devices,
                    initialStatus = initialStatus
                )
            }
        })
        // Called after execute returns, not from its callback, so neither check waits for the
        // device data.
        observeRandomMacEnabled()
        observeValvaDorEnabled()
    }

    fun selectDevice(deviceId: String) {
        navigate(DeviceListAction.select(deviceId))
    }

    fun observeValvaDorEnabled() {
        useCaseExecutor.execute(getIsValvaDorEnabledUseCase, {
            updateState(state.copy(isValvaDorEnabled = it))
        })
    }
}
