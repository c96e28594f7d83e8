/*
 * Maps each data-layer location control mode onto the domain control mode of the same name.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import domainmapper.DomainMapper

class LocationControlModeDataToDomainMapper :
    DomainMapper<LocationControlModeDataModel, LocationControlModeDomainModel>() {

    /**
     * This when is used as an expression and has no else branch, so a new data mode must be given
     * a domain counterpart before this compiles.
     */
    override fun mapInternal(input: LocationControlModeDataModel) = when (input) {
        LocationControlModeDataModel.FULL -> LocationControlModeDomainModel.FULL
        LocationControlModeDataModel.MONITOR -> LocationControlModeDomainModel.MONITOR
        LocationControlModeDataModel.REDUCED -> LocationControlModeDomainModel.REDUCED
        LocationControlModeDataModel.BATTERY -> LocationControlModeDomainModel.BATTERY
    }
}
