package app.location.mapping2

import io.reactivex.a_2
import request.LocationWifiInput
import wifi.LocationWifiApiModel
import wifi.WifiApiModel

class LocationWifiApiMapper : a_2<LocationWifiInput, LocationWifiApiModel>() {
    /**
     * Wraps the raw wifi value in WifiApiModel; the location id is copied as is.
     */
    override fun e(input: LocationWifiInput) = LocationWifiApiModel(
        locationId = input.locationId,
        wifi = WifiApiModel(input.wifi)
    )
}
