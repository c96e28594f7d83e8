/*
 * Checks ScheduleDataToDomainMapper's handling of null inputs and its reading of the start time as
 * UTC milliseconds.
 */
package wifi.mapper

import datetime.LocalDateTimeToLongMapper
import kotlinx.datetime.LocalDateTime
import networkdata.PasswordInvitationData
import networkdata.ScheduleInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sharing Wi-Fi: a scheduled invitation from the cloud, with its start read as UTC. */
class ScheduleDataToDomainMapperTest {

    @Test
    fun missingFieldsReadAsEmptyAndTheStartAsUtcMillis() {
        val mapper = ScheduleDataToDomainMapper(LocalDateTimeToLongMapper())

        // Midnight on 1970-01-02 read as UTC is one day after the epoch, 86,400,000 ms. Null text
        // fields come out as empty strings and the null number as 0.
        assertEquals(
            PasswordInvitationData("", 0, "", "", 86_400_000L),
            mapper.toData(ScheduleInput(null, null, null, null, LocalDateTime(1970, 1, 2, 0, 0)))
        )
        // A null start gives 0L.
        assertEquals(0L, mapper.toData(ScheduleInput("pw", 7, "555", "hi", null)).scheduleStartDate)
    }
}
