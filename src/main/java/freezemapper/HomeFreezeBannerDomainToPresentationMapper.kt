package freezemapper

import com.galdenix.wifi.domain.freeze.model.LocationFreezeCurrentStateDomainModel
import freeze.FreezeDomainState

/** The home freeze as the banner tells it; a running freeze shows the time left of the countdown. */
class HomeFreezeBannerDomainToPresentationMapper {

    class Input(
        val millisRemaining: Long = 0,
        val currentState: LocationFreezeCurrentStateDomainModel,
    )

    fun map(input: Input): FreezeDomainState = when (val state = input.currentState) {
        LocationFreezeCurrentStateDomainModel.FirstTimeUserExperience -> FreezeDomainState.FirstTime
        is LocationFreezeCurrentStateDomainModel.Idle -> FreezeDomainState.Idle(state.timeoutMinutes, state.deviceCount)
        is LocationFreezeCurrentStateDomainModel.Active ->
            FreezeDomainState.Active(if (input.millisRemaining > 0) input.millisRemaining else state.timeoutSeconds * 1000, state.deviceCount)
    }
}
