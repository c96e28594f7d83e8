/*
 * Builds the device status UI model: plain fields are copied unchanged, while freeze state,
 * timeout state and network access id each go through their injected mapper's toPresentation and
 * are cast to the UI type. The constructor wiring decides which mapper handles each nested state,
 * so DeviceTimeoutStateMapper and NetworkAccessIdMapper are used from here.
 */
package devicestatus

import mapper.presentation.InternetServicePresentationMapper
import devicestatus.domain.DeviceStatusDomain
import freezestate.FreezeStateDomainToPresentationMapper
import devicestatus.model.DeviceStatusUiModel
import devicestatus.model.DeviceTimeoutStateUiModel
import freezestate.FreezeStateUiModel
import devicestatus.model.NetworkAccessIdUiModel

class DeviceStatusMapper(
    private val freezeStateDomainToPresentationMapper: FreezeStateDomainToPresentationMapper,
    private val flexConnectedDeviceTimeoutStateDomainToPresentationMapper: DeviceTimeoutStateMapper,
    private val networkAccessIdDomainToPresentationMapper: NetworkAccessIdMapper
) : InternetServicePresentationMapper<DeviceStatusDomain, DeviceStatusUiModel>() {
    override fun map(input: DeviceStatusDomain): DeviceStatusUiModel {
        // Each as-cast throws ClassCastException if a mapper's toPresentation returns another
        // type, failing the whole mapping rather than leaving a field empty.
        return DeviceStatusUiModel(
            id = input.id,
            name = input.name,
            lastSeen = input.lastSeen,
            model = input.model,
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,
            isGuest = input.isGuest,
            type = input.type,
            isOnline = input.isOnline,
            isRestricted = input.isRestricted,
            manufacturer = input.manufacturer,
            freezeState = freezeStateDomainToPresentationMapper.toPresentation(input.freezeState) as FreezeStateUiModel,
            timeoutState = flexConnectedDeviceTimeoutStateDomainToPresentationMapper.toPresentation(input.timeoutState) as DeviceTimeoutStateUiModel,
            networkAccessId = networkAccessIdDomainToPresentationMapper.toPresentation(input.networkAccessId) as NetworkAccessIdUiModel,
            isBlocked = input.isBlocked
        )
    }
}
