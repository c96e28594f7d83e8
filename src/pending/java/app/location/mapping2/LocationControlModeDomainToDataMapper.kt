package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel

class LocationControlModeDomainToDataMapper :
    BaseMapperDecoder<LocationControlModeDomainModel, LocationControlModeDataModel>() {

    override fun decode(input: LocationControlModeDomainModel) = when (input) {
        LocationControlModeDomainModel.FULL -> LocationControlModeDataModel.FULL
        LocationControlModeDomainModel.MONITOR -> LocationControlModeDataModel.MONITOR
        // This mirrors the data-to-domain swap: domain BATTERY becomes data REDUCED, and the
        // reverse. Change both mappers together.
        LocationControlModeDomainModel.BATTERY -> LocationControlModeDataModel.REDUCED
        LocationControlModeDomainModel.REDUCED -> LocationControlModeDataModel.BATTERY
    }
}
