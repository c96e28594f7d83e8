/*
 * Builds a fresh DeviceListState that keeps only devices and initialStatus from the previous
 * state; other fields take their defaults.
 */
package com.zenlafen.plume.presentation.device

import ii0.DeviceListState

internal object ResetStateReducer : (DeviceListState) -> DeviceListState {

    override fun invoke(lastState: DeviceListState): DeviceListState {
        return DeviceListState(
            devices = lastState.devices,
            initialStatus = lastState.initialStatus
        )
    }
}
