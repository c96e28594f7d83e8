/*
 * Converts a protection domain model into its API state, wrapping the location identifier in a
 * LocationApiModel.
 */
package app.protection

import io.reactivex.DataToApiMapper
import protectiondomain.ProtectionState
import protectiondomain.ProtectionStateDomainModel

internal class ProtectionStateMapper : DataToApiMapper<ProtectionStateDomainModel, ProtectionState>() {
    override fun mapInternal(input: ProtectionStateDomainModel): ProtectionState = input.run {
        // The pause flag is just the inverse of isEnabled; no duration is checked here.
        ProtectionState(
            isTwoHoursPause = !isEnabled,
            activeLocation = LocationApiModel(locationIdentifier)
        )
    }
}
