package locationrequest

import com.galdenix.common.data.location.model.ProfileTypeDataModel

/** A location to create: its name and profile type. */
data class CreateLocationRequestDataModel(val name: String, val profileType: ProfileTypeDataModel)

/** A location to rename. */
data class UpdateLocationRequestDataModel(val locationId: String, val name: String)
