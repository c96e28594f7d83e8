/*
 * Copies a location wifi data input into the API request input, keeping the location id and wifi
 * value unchanged.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import locationwifi.LocationWifiDataInput
import request.LocationWifiInput

class LocationWifiToApiInputMapper : BaseMapperDecoder<LocationWifiDataInput, LocationWifiInput>() {

    override fun mapValue(input: LocationWifiDataInput) = LocationWifiInput(
        locationId = input.locationId,
        wifi = input.wifi
    )
}
