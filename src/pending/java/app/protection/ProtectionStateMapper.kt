package app.protection

import io.reactivex.a_2
import protectiondomain.ProtectionState
import protectiondomain.ProtectionStateDomainModel

internal class ProtectionStateMapper : a_2<ProtectionStateDomainModel, ProtectionState>() {
    override fun e(input: ProtectionStateDomainModel): ProtectionState = input.run {
        ProtectionState(
            isTwoHoursPause = !isEnabled,
            activeLocation = LocationApiModel(locationIdentifier)
        )
    }
}
