/*
 * Builds the location wifi API model, keeping the location id and wrapping the wifi value in a
 * WifiApiModel.
 */
package app.location.mapping2

import io.reactivex.DataToApiMapper
import request.LocationWifiInput
import wifi.LocationWifiApiModel
import wifi.WifiApiModel

class LocationWifiApiMapper : DataToApiMapper<LocationWifiInput, LocationWifiApiModel>() {
    override fun mapInternal(input: LocationWifiInput) = LocationWifiApiModel(
        locationId = input.locationId,
        wifi = WifiApiModel(input.wifi)
    )
}
