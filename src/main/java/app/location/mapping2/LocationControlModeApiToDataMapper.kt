/*
 * Converts the control mode held inside an API control model into the data-layer mode of the same
 * name.
 */
package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.location.LocationControlApiModel
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel

class LocationControlModeApiToDataMapper :
    ApiToDataMapper<LocationControlApiModel, LocationControlModeDataModel>() {
    /**
     * The match reads the nested mode field, not the model itself. As an expression with no else
     * branch, it must cover every API mode.
     */
    override fun mapInternal(data: LocationControlApiModel) = when (data.mode) {
        LocationControlApiModel.LocationControlModeApiModel.FULL -> LocationControlModeDataModel.FULL
        LocationControlApiModel.LocationControlModeApiModel.REDUCED -> LocationControlModeDataModel.REDUCED
        LocationControlApiModel.LocationControlModeApiModel.MONITOR -> LocationControlModeDataModel.MONITOR
        LocationControlApiModel.LocationControlModeApiModel.BATTERY -> LocationControlModeDataModel.BATTERY
    }
}
