/*
 * Builds the multiple-location settings shown for Bell accounts from one snapshot of the location
 * list and the current location. Only the first value of each flow is read. Owned locations are
 * kept, each is paired with a disabled subscription state, and the pairs go to the mapper with the
 * current location id.
 */
package com.galdenix.partner.bell.data.location.repository

import com.galdenix.common.domain.base.extension.mapParallel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import coroutinecontext.CoroutineContextProvider
import kotlinx.coroutines.flow.first
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import locationsettings.MultipleLocationCapability
import locationsettings.MultipleLocationDetails
import locationsettingsrepository.BellAccountLocationsSettingsRepository
import domain.mappers.LocationListMapper

class BellAccountLocationsSettingsDataRepository(
    private val locationSource: LocationListStore,
    private val currentLocationSource: LocationControlStore,
    private val locationSubscriptionPairToLocationSettingsDomainMapper: LocationListMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) : BellAccountLocationsSettingsRepository {

    /**
     * Multiple-location capability is always reported as available, and currentLocationId is null
     * when the current-location flow first emits null.
     */
    override suspend fun settings(): MultipleLocationDetails {
        return locationSubscriptionPairToLocationSettingsDomainMapper.map(
            input = LocationListMapper.MapperInput(
                multipleLocationCapability = MultipleLocationCapability.Available,
                locationSubscriptionPairList = coroutineContextProvider.mapParallel(
                    locationSource.observe()
                        .first().filter { it.locationType == LocationTypeDataModel.Owned }
                ) { location ->
                    location to SubscriptionStateDataModel.Disabled
                },
                currentLocationId = currentLocationSource.observe().first()?.id
            )
        )
    }
}
