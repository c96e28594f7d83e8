/*
 * Maps a location's API service level onto the data-layer service level status.
 */
package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.remote.LocationApiModel

class ServiceLevelApiToDataMapper :
    ApiToDataMapper<LocationApiModel.ServiceLevelsApiModel, ServiceLevelStatusDataModel>() {

    override fun mapInternal(data: LocationApiModel.ServiceLevelsApiModel): ServiceLevelStatusDataModel = when (data) {
        LocationApiModel.ServiceLevelsApiModel.FULL -> ServiceLevelStatusDataModel.FULL
        LocationApiModel.ServiceLevelsApiModel.BASIC -> ServiceLevelStatusDataModel.BASIC
        // Both NONE and UNKNOWN become NONE, so an unrecognised level reads as having no service.
        // FULL and BASIC keep their names.
        LocationApiModel.ServiceLevelsApiModel.NONE,
        LocationApiModel.ServiceLevelsApiModel.UNKNOWN -> ServiceLevelStatusDataModel.NONE
    }
}
