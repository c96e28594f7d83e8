/*
 * Reduces every LteBooleanFlag value to a Boolean, with five values counting as on and five as
 * off.
 */
package app.lte.mapper

import datamodel.LteBooleanFlag
import domainmapper.DomainMapper

/**
 * Mapper that converts [LteBooleanFlag] to an on/off state.
 */
internal class LteBooleanFlagMapper : DomainMapper<LteBooleanFlag, Boolean>() {

    override fun mapInternal(input: LteBooleanFlag) = when (input) {
        // Idle and Pending count as on, along with the active and connected states.
        LteBooleanFlag.Active,
        LteBooleanFlag.Connected,
        LteBooleanFlag.Ready,
        LteBooleanFlag.Idle,
        LteBooleanFlag.Pending -> true

        // Unknown and Unsupported count as off, the same as a failure.
        LteBooleanFlag.Disconnected,
        LteBooleanFlag.Failed,
        LteBooleanFlag.Inactive,
        LteBooleanFlag.Unknown,
        LteBooleanFlag.Unsupported -> false
    }
}
