/*
 * Turns LocationData into the LocationApiModel sent to the API. The name passes through, and the
 * profile type goes through ProfileTypeDataToApiModelMapper.
 */
package app.profile.mapper

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import io.reactivex.DataToApiMapper
import locationdata.LocationData
import profiletype.ProfileTypeDataToApiModelMapper
import signupapi.LocationApiModel

public class LocationDataToApiModelMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as LocationData
        // The mapped model's name is lowercased, so SmallBusiness is sent as smallbusiness. The
        // cast is non-null, so a null mapping result throws here.
        return LocationApiModel(from.name, (profileTypeDataToApiModelMapper.map(from.profileType)
                as ProfileTypeApiModel).name.lowercase())
    }
}
