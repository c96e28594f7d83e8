/*
 * Builds a MultipleLocationDetails from a list of location/subscription pairs. It splits the list
 * into the current location and the rest by comparing each location id with currentLocationId.
 * Every pair, current or not, goes through the injected LocationDetailsMapper, so the same
 * fallback rules apply to all of them. The capability is passed through unchanged.
 */
package domain.mappers

import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import domainmapper.DomainMapper
import locationdomain.LocationDetails
import locationdomain.MultipleLocationCapability
import locationdomain.MultipleLocationDetails

class LocationListMapper(
    private val locationDetailsMapper: LocationDetailsMapper,
) : DomainMapper<Any?, MultipleLocationDetails>() {

    data class MapperInput(
        val multipleLocationCapability: MultipleLocationCapability,
        val locationSubscriptionPairList: List<Pair<LocationDataModel, SubscriptionStateDataModel>>,
        val currentLocationId: String?
    )

    override fun mapInternal(input: Any?): MultipleLocationDetails {
        val mapperInput = input as MapperInput
        /**
         * first throws NoSuchElementException when no pair's id equals currentLocationId, for
         * example when the list is empty; if several match, the earliest one is used.
         */
        val currentLocationData =
            mapperInput.locationSubscriptionPairList.first { it.first.id == mapperInput.currentLocationId }
        return MultipleLocationDetails(
            currentLocationDetails = locationDetailsMapper.map(
                LocationDetailsMapper.MapperInput(
                    currentLocationData.first,
                    currentLocationData.second
                )
            ) as LocationDetails,
            otherLocationDetailsList = mapperInput.locationSubscriptionPairList.filter {
                // Every pair whose id matches is excluded, and the rest keep their order: ids [a,
                // b, c] with current b give current b and others [a, c].
                it.first.id != mapperInput.currentLocationId
            }.map { pair ->
                locationDetailsMapper.map(LocationDetailsMapper.MapperInput(pair.first, pair.second)) as LocationDetails
            },
            multipleLocationCapability = mapperInput.multipleLocationCapability
        )
    }
}
