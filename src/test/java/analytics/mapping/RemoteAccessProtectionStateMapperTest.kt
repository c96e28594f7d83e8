/*
 * Drives RemoteAccessProtectionStateMapper with one fixed state in which only the realized mode
 * varies, then feeds a result into RemoteAccessStatusMapper. The mapper is built from the real
 * OptionalDateRangeMapper and LabeledDateRangeMapper, which share one LocalDateTimeToLongMapper.
 * The expected epochs are computed with that same converter rather than written as numbers, so the
 * tests check where the range lands, not how times are converted.
 */
package analytics.mapping

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import datetime.LocalDateTimeToLongMapper
import daterange.EventApiModel
import daterange.OptionalDateRangeRequest
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import remoteaccess.RemoteAccessStatus
import securitydata.ProtectionScope
import securitydata.RemoteAccessMode
import securitydata.RemoteAccessProtectionResult
import securitydata.RemoteAccessProtectionState

/** Remote-access protection state: cloud state to data, then to the status the settings show. */
class RemoteAccessProtectionStateMapperTest {

    private val toMillis = LocalDateTimeToLongMapper()
    private val mapper = RemoteAccessProtectionStateMapper(
        OptionalDateRangeMapper(toMillis), LabeledDateRangeMapper(toMillis)
    )
    /**
     * A 12-hour range on one day; its start is also the start of the only event.
     */
    private val start = LocalDateTime(2026, 12, 1, 8, 0)
    private val end = LocalDateTime(2026, 12, 1, 20, 0)

    /**
     * Scope is fixed to AUTO, and there is one group named office with one event whose other two
     * fields are null; only realizedMode changes between tests.
     */
    private fun state(realized: RemoteAccessProtectionModeRealizedTypeApiModel?) = RemoteAccessProtectionState(
        scope = RemoteAccessProtectionModeTypeApiModel.AUTO,
        realizedMode = realized,
        groups = listOf(
            RemoteAccessProtectionState.Group(
                name = "office",
                events = listOf(EventApiModel(start, null, null)),
                dateRange = OptionalDateRangeRequest(start, end),
            )
        ),
    )

    @Test
    fun realizedModeAndGroupRangesReachTheStatus() {
        val result = mapper.toData(state(RemoteAccessProtectionModeRealizedTypeApiModel.DISABLE))

        assertEquals(RemoteAccessMode.Disabled, result.mode)
        val group = result.groups.single()
        // The group's dateRange comes out as allowAllRemoteConnections in epoch millis; the !!
        // fails the test if that field is null.
        assertEquals(toMillis.map(start), group.allowAllRemoteConnections!!.startEpoch)
        assertEquals(toMillis.map(end), group.allowAllRemoteConnections!!.endEpoch)
        // An event with only a start time gets an empty period string.
        assertEquals("", group.events.single().period)
        assertEquals(RemoteAccessStatus.Disabled, RemoteAccessStatusMapper().map(result).status)
    }

    @Test
    fun eachRealizedModeKeepsItsName() {
        assertEquals(RemoteAccessMode.Enabled, mapper.toData(state(RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE)).mode)
        assertEquals(
            RemoteAccessMode.HighRiskOnly,
            mapper.toData(state(RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY)).mode
        )
        // A null realized mode maps to Auto.
        assertEquals(RemoteAccessMode.Auto, mapper.toData(state(null)).mode)
    }

    @Test
    fun highRiskOnlyProtectionShowsAsEnabled() {
        val result = RemoteAccessProtectionResult(ProtectionScope.Persons, RemoteAccessMode.HighRiskOnly, emptyList())

        val status = RemoteAccessStatusMapper().map(result)

        // HighRiskOnly counts as enabled, so isDisabledOrAuto is false.
        assertEquals(false, status.isDisabledOrAuto)
        assertEquals(RemoteAccessStatus.Enabled, status.status)
    }
}
