package bellmapper

import com.galdenix.wifi.data.location.model.remote.RenameLocationApiModel
import locationrequest.UpdateLocationRequestDataModel

/** A rename request as the cloud takes it. */
class RenameLocationRequestDataToApiMapper {

    fun map(request: UpdateLocationRequestDataModel) = RenameLocationApiModel(request.locationId, request.name)
}
