/*
 * Turns one location paired with its subscription state into a LocationDetails domain value.
 * Callers pass a MapperInput through the untyped map entry point, and mapInternal casts it back.
 * The effective date and membership status are read only from an Enabled subscription, with
 * fallbacks for other states. The membership status is then converted by the injected
 * MembershipStatusDomainMapper.
 */
package domain.mappers

import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import domainmapper.DomainMapper
import extensions.orDefault
import locationdomain.LocationDetails
import membershipdomain.MembershipStatus
import subscription.mapping.MembershipStatusDomainMapper

class LocationDetailsMapper(private val membershipStatusDataToDomainMapper: MembershipStatusDomainMapper) :
    DomainMapper<Any?, LocationDetails>() {

    data class MapperInput(
        val location: LocationDataModel,
        val subscription: SubscriptionStateDataModel
    )

    override fun mapInternal(input: Any?): LocationDetails {
        /**
         * Any input other than a MapperInput makes this cast throw.
         */
        val mapperInput = input as MapperInput
        val locationId = mapperInput.location.id
        val locationName = mapperInput.location.name
        /**
         * Subscription states other than Enabled give null here, which orDefault() replaces with
         * its default value.
         */
        val subscriptionEffectiveAt =
            (mapperInput.subscription as? SubscriptionStateDataModel.Enabled)
                ?.subscriptionEffectiveAt
                .orDefault()
        /**
         * A subscription that isn't Enabled is treated as having Valid membership.
         */
        val membershipStatus = (mapperInput.subscription as? SubscriptionStateDataModel.Enabled)
            ?.membershipStatus ?: MembershipStatusDataModel.Valid
        return LocationDetails(
            locationId = locationId,
            locationName = locationName,
            subscriptionEffectiveAt = subscriptionEffectiveAt,
            membershipStatus = membershipStatusDataToDomainMapper.map(membershipStatus) as MembershipStatus
        )
    }
}
