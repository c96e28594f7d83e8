package mappers

import freeze.FreezeDomainState
import freezeui.HomeFreezeBannerState

/**
 * The banner for each home freeze state: nothing chosen yet shows the first-time description; an
 * idle freeze its duration with plus, minus and start; a running one its time left and clear.
 */
class HomeFreezeBannerPresentationToUiMapper {
    fun toUi(state: FreezeDomainState): HomeFreezeBannerState = when (state) {
        FreezeDomainState.FirstTime -> HomeFreezeBannerState.Default
        is FreezeDomainState.Idle -> HomeFreezeBannerState(
            isStartButtonVisible = true,
            isTimeoutLabelVisible = true,
            isDeviceCountLabelVisible = true,
            isDevicesListVisible = state.deviceCount > 0,
            isIncrementDurationButtonVisible = true,
            isDecrementDurationButtonVisible = true,
            timeoutMinutes = state.minutes,
            deviceCount = state.deviceCount,
        )
        is FreezeDomainState.Active -> HomeFreezeBannerState(
            isTimeoutLabelVisible = true,
            isDeviceCountLabelVisible = true,
            isDevicesListVisible = state.deviceCount > 0,
            isClearButtonVisible = true,
            millisRemaining = state.millisRemaining,
            deviceCount = state.deviceCount,
        )
    }
}
