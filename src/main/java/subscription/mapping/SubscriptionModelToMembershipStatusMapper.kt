/*
 * Derives a membership status from a subscription's service level, API status and grace period
 * fields. The grace-period flag takes priority. The remaining time is computed from the configured
 * length, the start date and the current clock using the calculator's dependencies, and any result
 * that is not strictly positive becomes Expired. Otherwise the result comes from a table keyed on
 * enum declaration positions, so reordering either API enum changes the outcome.
 */
package subscription.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.location.model.LocationApiModel.ServiceLevelsApiModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import kotlinx.datetime.LocalDateTime

class SubscriptionModelToMembershipStatusMapper(
    private val gracePeriodTimeLeftCalculator: GracePeriodTimeLeftCalculator
) : ApiToDataMapper<SubscriptionModelToMembershipStatusMapper.MapperInput, MembershipStatusDataModel>() {

    override fun mapInternal(from: MapperInput): MembershipStatusDataModel {
        if (from.isGracePeriod) {
            if (from.gracePeriodStartDate != null) {
                // Example: a configured 14 days is 1,209,600,000 ms. With the start 10 days ago,
                // 345,600,000 ms (4 days) remain, and GracePeriod wraps that value.
                val gracePeriodStartMillis =
                    gracePeriodTimeLeftCalculator.localDateTimeToLongMapper.map(from.gracePeriodStartDate)
                // Grace period length is configured in days
                return (gracePeriodTimeLeftCalculator.cloudConfigurationAccessor.getInt(
                    SubscriptionConfigurationKey.GRACE_PERIOD_DAYS
                ) * 24 * 60 * 60 * 1000L + gracePeriodStartMillis -
                    gracePeriodTimeLeftCalculator.currentTimeProvider.currentTimeMillis())
                    .takeIf { timeLeftInGracePeriod -> timeLeftInGracePeriod > 0 }
                    ?.let(MembershipStatusDataModel::GracePeriod)
                    ?: MembershipStatusDataModel.Expired
            }
            // A grace period with no start date cannot be measured, so it is reported as expired.
            return MembershipStatusDataModel.Expired
        }

        // Branches on the declaration order of the service level, then of the status
        return when (from.serviceLevel.ordinal) {
            0 -> {
                when (from.status.ordinal) {
                    0, 2, 3, 5 -> MembershipStatusDataModel.Valid
                    1 -> MembershipStatusDataModel.OnboardingIncomplete
                    4 -> MembershipStatusDataModel.Expired
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> MembershipStatusDataModel.Expired
            // For these two service level positions, only status positions 2 and 3 count as valid.
            2, 3 -> {
                when (from.status.ordinal) {
                    2, 3 -> MembershipStatusDataModel.Valid
                    else -> MembershipStatusDataModel.Expired
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Carries the four subscription fields the mapping needs; SubscriptionStateMapper assembles
     * it.
     */
    data class MapperInput(
        val serviceLevel: ServiceLevelsApiModel,
        val status: SubscriptionStatusApiModel,
        val isGracePeriod: Boolean,
        val gracePeriodStartDate: LocalDateTime?
    )
}
