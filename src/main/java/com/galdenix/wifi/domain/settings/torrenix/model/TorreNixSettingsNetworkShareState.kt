/*
 * Models sharing state as either not applicable or a shared-device count paired with a person
 * assignment.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

sealed class TorreNixSettingsNetworkShareState {
    /**
     * NotApplicable keeps these defaults (zero devices, Unassigned), so callers can read both
     * properties without checking which variant they hold.
     */
    open val devicesCount: Int = 0
    open val personAssignmentDomainModel: PersonAssignmentDomainModel =
        PersonAssignmentDomainModel.Unassigned

    object NotApplicable : TorreNixSettingsNetworkShareState()

    data class SharedDevicesCount(
        override val devicesCount: Int,
        override val personAssignmentDomainModel: PersonAssignmentDomainModel,
    ) : TorreNixSettingsNetworkShareState()
}
