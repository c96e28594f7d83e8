/*
 * Converts a domain location control mode back to its data-layer mode, the reverse of the
 * data-to-domain control mode mapping.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel

class LocationControlModeDomainToDataMapper :
    BaseMapperDecoder<LocationControlModeDomainModel, LocationControlModeDataModel>() {

    /**
     * Each domain constant maps to the data constant of the same name. There is no else branch, so
     * every domain mode must be listed.
     */
    override fun mapValue(input: LocationControlModeDomainModel) = when (input) {
        LocationControlModeDomainModel.FULL -> LocationControlModeDataModel.FULL
        LocationControlModeDomainModel.MONITOR -> LocationControlModeDataModel.MONITOR
        LocationControlModeDomainModel.BATTERY -> LocationControlModeDataModel.BATTERY
        LocationControlModeDomainModel.REDUCED -> LocationControlModeDataModel.REDUCED
    }
}
