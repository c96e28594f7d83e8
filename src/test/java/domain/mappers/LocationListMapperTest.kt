/*
 * Maps three owned locations, each paired with a subscription state, through LocationListMapper
 * built on LocationDetailsMapper and MembershipStatusDomainMapper. The location whose id matches
 * currentLocationId becomes currentLocationDetails. The rest, in input order, form
 * otherLocationDetailsList.
 */
package domain.mappers

import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionTermDataModel
import com.galdenix.wifi.data.subscription.model.ZuoraStatusDataModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import locationdomain.LocationDetails
import locationsettings.MultipleLocationCapability
import membership.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription.mapping.MembershipStatusDomainMapper

/** Locations: the current home is set apart from the others, each with its membership. */
class LocationListMapperTest {

    private fun location(id: String) = LocationDataModel(id, "Home $id", LocationTypeDataModel.Owned)

    @Test
    fun theCurrentHomeIsSetApartAndAHomeWithoutSubscriptionIsAValidMember() {
        // The arguments are positional. The final 1_000L turns up as the third field of the mapped
        // details for "b", and GracePeriod(5_000L) maps to MembershipStatus.GracePeriod with the
        // same value.
        val inGrace = SubscriptionStateDataModel.Enabled(
            SubscriptionStatusDataModel.MEMBERSHIP, ServiceLevelStatus.FULL, SubscriptionTermDataModel.Monthly,
            "charge-1", 2_000L, ZuoraStatusDataModel.Active, MembershipStatusDataModel.GracePeriod(5_000L), 1_000L
        )
        // "b" sits in the middle of the list, so the test shows the current home is picked by id,
        // not by position.
        val input = LocationListMapper.MapperInput(
            MultipleLocationCapability.Available,
            listOf(
                location("a") to SubscriptionStateDataModel.Disabled,
                location("b") to inGrace,
                location("c") to SubscriptionStateDataModel.Disabled,
            ),
            currentLocationId = "b"
        )

        val details = LocationListMapper(LocationDetailsMapper(MembershipStatusDomainMapper())).map(input)

        assertEquals(LocationDetails("b", "Home b", 1_000L, MembershipStatus.GracePeriod(5_000L)), details.currentLocationDetails)
        // Both Disabled homes map to 0L and MembershipStatus.Valid, and "a" still comes before "c"
        // once "b" is removed.
        assertEquals(
            listOf(LocationDetails("a", "Home a", 0L, MembershipStatus.Valid), LocationDetails("c", "Home c", 0L, MembershipStatus.Valid)),
            details.otherLocationDetailsList
        )
    }
}
