/*
 * Builds a VelmeRelState from the repository's VelmeRelInput. The owner, device and invited-owner
 * lists go to the injected owner mapper, together with the current user's email, MAC and IP, to
 * produce ownersList. The guest network flag and the primary device MAC are copied across. User
 * management is disabled only when the restriction flag is set and the service level status is not
 * the first one.
 */
package velmerel.mappers

import com.galdenix.residential.data.velmerel.repository.VelmeRelDataRepository
import domainmapper.DomainMapper
import ownersanddevicesdomain.VelmeRelState

class VelmeRelMapper(
    private val velmeRelOwnerDataToDomainMapper: VelmeRelOwnerDataToDomainMapper
) : DomainMapper<Any?, VelmeRelState>() {

    override fun mapInternal(input: Any?): VelmeRelState {
        val velmeRelInput =
            input as VelmeRelDataRepository.VelmeRelInput
        return VelmeRelState(
            ownersList = velmeRelOwnerDataToDomainMapper.map(
                VelmeRelOwnerDataToDomainMapper.OwnerInput(
                    ownersList = velmeRelInput.ownersList,
                    devicesList = velmeRelInput.devicesList,
                    invitedOwnerList = velmeRelInput.invitedOwnerList,
                    currentUserEmailAddress = velmeRelInput.currentUserEmailAddress,
                    currentDeviceMacAddress = velmeRelInput.currentDeviceMacAddress,
                    currentDeviceCurrentIpAddress = velmeRelInput.currentDeviceCurrentIpAddress
                )
            ) as Collection<*>,
            isGuestNetworkEnabled = velmeRelInput.isGuestNetworkEnabled,
            // The first service level status never disables user management, the other two do when restricted
            isUserManagementDisabled = velmeRelInput.isUserManagementRestrictionEnabled &&
                when (velmeRelInput.serviceLevelStatus.ordinal) {
                    // Because of the &&, the ordinal is read only when the restriction flag is
                    // true, and an ordinal above 2 then throws. For example, flag true with
                    // ordinal 1 gives true, while flag false gives false for any status.
                    0 -> false
                    1, 2 -> true
                    else -> throw NoWhenBranchMatchedException()
                },
            primaryDeviceMacAddress = velmeRelInput.primaryDeviceMacAddress
        )
    }
}
