/*
 * Builds a FeatureStatesDomainModel from the seven capability states in MapperInput, deriving each
 * flag through FeatureStateChecks. The enabled and active flags use isActiveState, so an Unknown
 * state reads as enabled.
 */
package mapping.featurestate

import domainmapper.DomainMapper
import domainmodel.FeatureStatesDomainModel

class FeatureStatesToDomainMapper : DomainMapper<MapperInput, FeatureStatesDomainModel>() {

    /**
     * Each Available flag negates isNotOffState, so it is true only when the state is Off: Active
     * gives false and Off gives true. Guard and account get no availability flag, and the flex and
     * freeze states feed the list-all-devices fields.
     */
    override fun mapInternal(input: MapperInput): FeatureStatesDomainModel =
        FeatureStatesDomainModel(
            isAccessEnabled = FeatureStateChecks.isActiveState(input.accessFeatureState),
            isAccessStateAvailable = !FeatureStateChecks.isNotOffState(input.accessFeatureState),
            isGuardEnabled = FeatureStateChecks.isActiveState(input.guardFeatureState),
            isSenseEnabled = FeatureStateChecks.isActiveState(input.senseFeatureState),
            isSenseStateAvailable = !FeatureStateChecks.isNotOffState(input.senseFeatureState),
            isNotificationEnabled = FeatureStateChecks.isActiveState(input.notificationFeatureState),
            isNotificationsStateAvailable = !FeatureStateChecks.isNotOffState(input.notificationFeatureState),
            isAccountStateActive = FeatureStateChecks.isActiveState(input.accountFeatureState),
            isListAllDevicesStateAvailable = !FeatureStateChecks.isNotOffState(input.flexFeatureState),
            isListAllDevicesStateActive = FeatureStateChecks.isActiveState(input.flexFeatureState),
            isListAllDevicesStateVenueEnabled = FeatureStateChecks.isActiveState(input.freezeFeatureState),
            isListAllDevicesStateVenueAvailable = !FeatureStateChecks.isNotOffState(input.freezeFeatureState)
        )

}
