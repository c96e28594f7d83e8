/*
 * Converts NotificationOptionsData into NotificationOptionsApiModel. It copies the name and maps
 * the profile type through ProfileTypeDataToApiModelMapper.
 */
package app.profile.mapper

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import io.reactivex.DataToApiMapper
import profiletype.ProfileTypeDataToApiModelMapper
import signupapi.NotificationOptionsApiModel
import signupdata.NotificationOptionsData

public class NotificationOptionsDataToApiModelMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as NotificationOptionsData
        return NotificationOptionsApiModel(from.name,
                profileTypeDataToApiModelMapper.map(from.profileType) as ProfileTypeApiModel?)
    }
}
