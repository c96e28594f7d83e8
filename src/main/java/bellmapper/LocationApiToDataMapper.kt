package bellmapper

import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.remote.LocationResponseApiModel

/** A location the cloud answered, as a location of the user's of the given type (a nameless one has an empty name). */
class LocationApiToDataMapper {

    fun map(input: Input) = LocationDataModel(
        id = input.location.id,
        name = input.location.name.orEmpty(),
        locationType = input.locationType
    )

    data class Input(val location: LocationResponseApiModel, val locationType: LocationTypeDataModel)
}
