/*
 * Maps NotificationSettingsData to its API model. It copies the name and hands the nested options
 * to NotificationOptionsDataToApiModelMapper, whose Any? result is cast back to
 * NotificationOptionsApiModel?.
 */
package app.profile.mapper

import io.reactivex.DataToApiMapper
import signupapi.NotificationOptionsApiModel
import signupapi.NotificationSettingsApiModel
import signupdata.NotificationSettingsData

public class NotificationSettingsToApiModelMapper(
    private val notificationOptionsDataToApiModelMapper: NotificationOptionsDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as NotificationSettingsData
        return NotificationSettingsApiModel(from.name,
                notificationOptionsDataToApiModelMapper.map(from.options) as NotificationOptionsApiModel?)
    }
}
