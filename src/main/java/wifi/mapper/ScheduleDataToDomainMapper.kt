/*
 * Converts a ScheduleInput with nullable fields into a PasswordInvitationData with defaults in
 * place of missing values. The start date goes through an injected date mapper.
 */
package wifi.mapper

import android.support.v4.media.ApiToDataMapper
import datetime.LocalDateTimeToLongMapper
import extensions.orZero
import networkdata.PasswordInvitationData
import networkdata.ScheduleInput

class ScheduleDataToDomainMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : ApiToDataMapper<ScheduleInput, PasswordInvitationData>() {

    override fun mapInternal(input: ScheduleInput): PasswordInvitationData {
        return with(input) {
            // Missing text fields become empty strings and a missing interval becomes zero. A null
            // start date skips the date mapper entirely and also ends up as zero.
            return PasswordInvitationData(
                password = password ?: "",
                scheduleInterval = scheduleInterval.orZero(),
                phoneNumber = phoneNumber ?: "",
                message = message ?: "",
                scheduleStartDate = scheduleStartDate?.let(localDateTimeToLongMapper::map).orZero()
            )
        }
    }
}
