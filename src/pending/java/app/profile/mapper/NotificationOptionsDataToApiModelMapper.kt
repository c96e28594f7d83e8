package app.profile.mapper

import com.galdenix.wifi.data.location.model.remote.ProfileTypeApiModel
import io.reactivex.a_2
import profiletype.ProfileTypeDataToApiModelMapper
import signupapi.NotificationOptionsApiModel
import signupdata.NotificationOptionsData

public class NotificationOptionsDataToApiModelMapper(
    private val profileTypeDataToApiModelMapper: ProfileTypeDataToApiModelMapper,
) : a_2<Any?, Any?>() {
    public override fun e(input: Any?): Any? {
        val from = input as NotificationOptionsData
        // The profile type stays an API model object rather than a lowercased string, and it may
        // be null.
        return NotificationOptionsApiModel(from.name,
                profileTypeDataToApiModelMapper.g(from.profileType) as ProfileTypeApiModel?)
    }
}
