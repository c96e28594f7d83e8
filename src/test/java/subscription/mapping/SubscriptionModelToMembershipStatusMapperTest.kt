/*
 * Checks the membership status mapper with a pinned clock and a seven-day grace period set as a
 * remote config default. During grace, the expected time left counts from the lapse time, and the
 * domain mapper carries it over unchanged. Outside grace, the service level decides between Valid
 * and Expired.
 */
package subscription.mapping

import clock.CurrentTimeProvider
import com.galdenix.common.data.cloud.CloudConfigurationDataAccessor
import com.galdenix.common.data.location.model.LocationApiModel.ServiceLevelsApiModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datetime.LocalDateTimeToLongMapper
import kotlinx.datetime.LocalDateTime
import logging.Logger
import membership.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** Membership status: the grace period that the cloud configuration grants, and the service level. */
class SubscriptionModelToMembershipStatusMapperTest {

    private val toMillis = LocalDateTimeToLongMapper()
    private val lapsed = LocalDateTime(2026, 12, 1, 0, 0)
    /**
     * One day in milliseconds, 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun mapperAt(now: Long): SubscriptionModelToMembershipStatusMapper {
        // The grace_period_days default of 7 is the length that the expected values below assume.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("grace_period_days" to 7))
        // A clock fixed at the given time, so the time left comes out exact.
        val clock = object : CurrentTimeProvider() {
            override fun currentTimeMillis() = now
        }
        return SubscriptionModelToMembershipStatusMapper(
            GracePeriodTimeLeftCalculator(
                toMillis, CloudConfigurationDataAccessor({ FirebaseRemoteConfig.getInstance() }, Logger), clock
            )
        )
    }

    private fun input(grace: Boolean, level: ServiceLevelsApiModel = ServiceLevelsApiModel.FULL) =
        SubscriptionModelToMembershipStatusMapper.MapperInput(level, SubscriptionStatusApiModel.MEMBERSHIP, grace, lapsed)

    @Test
    fun gracePeriodRunsForTheConfiguredDaysThenExpires() {
        // Two days after the lapse with seven days granted leaves 7 − 2 = 5 days, which is
        // 432,000,000 ms.
        val twoDaysIn = mapperAt(toMillis.map(lapsed) + 2 * day).toData(input(grace = true))
        assertEquals(MembershipStatusDataModel.GracePeriod(5 * day), twoDaysIn)
        assertEquals(
            MembershipStatus.GracePeriod(5 * day),
            MembershipStatusDomainMapper().map(twoDaysIn)
        )
        // At exactly seven days nothing is left, so the status is Expired.
        assertEquals(MembershipStatusDataModel.Expired, mapperAt(toMillis.map(lapsed) + 7 * day).toData(input(grace = true)))
    }

    @Test
    fun outsideTheGracePeriodTheServiceLevelDecides() {
        val mapper = mapperAt(0)
        assertEquals(MembershipStatusDataModel.Valid, mapper.toData(input(grace = false)))
        // With grace false, the FULL level reads as Valid and BASIC as Expired.
        assertEquals(MembershipStatusDataModel.Expired, mapper.toData(input(grace = false, level = ServiceLevelsApiModel.BASIC)))
    }
}
