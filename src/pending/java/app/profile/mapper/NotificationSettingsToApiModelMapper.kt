package app.profile.mapper

import io.reactivex.a_2
import signupapi.NotificationOptionsApiModel
import signupapi.NotificationSettingsApiModel
import signupdata.NotificationSettingsData

public class NotificationSettingsToApiModelMapper(
    private val notificationOptionsDataToApiModelMapper: NotificationOptionsDataToApiModelMapper,
) : a_2<Any?, Any?>() {
    public override fun e(input: Any?): Any? {
        val from = input as NotificationSettingsData
        // The name passes through, and the options reuse the notification options mapper, so both
        // paths send the same options shape.
        return NotificationSettingsApiModel(from.name,
                notificationOptionsDataToApiModelMapper.g(from.options) as NotificationOptionsApiModel?)
    }
}
