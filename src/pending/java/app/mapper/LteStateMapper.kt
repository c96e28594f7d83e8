/*
 * Derives an LteUsage from the gateway's model type and its LTE state, checking applicability
 * first, then whether LTE is enabled, then the connection status.
 */
package app.mapper

import com.galdenix.wifi.domain.node.model.NodeModelType
import domainmapper.DomainMapper
import ltestate.LteState
import ltestate.LteStatus
import nodedomain.LteUsage

class LteStateMapper : DomainMapper<LteStateMapper.MapperInput, LteUsage>() {
    override fun mapInternal(input: MapperInput): LteUsage {
        // Only the SuperPodLte gateway type can report LTE usage; every other type, including
        // Other, is NotApplicable before the LTE state is even looked at.
        if (input.gatewayModelType != NodeModelType.SuperPodLte) {
            return LteUsage.NotApplicable
        }
        if (input.lteState !is LteState.Enabled)
            return LteUsage.Disabled
        // The earlier type check lets the status be read here; five statuses count as in use, and
        // any other status of an enabled state yields NotInUse.
        return when (input.lteState.status) {
            is LteStatus.Connected -> LteUsage.InUse
            is LteStatus.Roaming -> LteUsage.InUse
            is LteStatus.Registered -> LteUsage.InUse
            is LteStatus.Active -> LteUsage.InUse
            is LteStatus.Attached -> LteUsage.InUse
            else -> LteUsage.NotInUse
        }
    }

    data class MapperInput(
        val gatewayModelType: NodeModelType,
        val lteState: LteState,
    )
}
