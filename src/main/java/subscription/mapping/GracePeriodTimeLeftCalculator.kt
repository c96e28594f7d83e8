/*
 * Bundles the date mapper, cloud configuration and clock that
 * SubscriptionModelToMembershipStatusMapper reads to compute how much of the grace period remains.
 */
package subscription.mapping

import clock.CurrentTimeProvider
import cloudconfig.CloudConfigurationAccessor
import timemapper.LocalDateTimeToLongMapper

class GracePeriodTimeLeftCalculator(
    val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    val cloudConfigurationAccessor: CloudConfigurationAccessor,
    val currentTimeProvider: CurrentTimeProvider
)
