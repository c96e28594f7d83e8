/*
 * Builds an enabled subscription state from a subscription API response by running each field
 * through its own mapper and filling defaults for absent values. The service level passes through
 * two mappers, first API to data and then data to domain status. Membership status is delegated to
 * SubscriptionModelToMembershipStatusMapper through its own input object. Dates become epoch
 * values through the shared date mapper.
 */
package subscription.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.location.model.ServiceLevelsApiModel
import com.galdenix.wifi.data.subscription.model.SubscriptionApiModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStatusApiModel
import com.galdenix.wifi.data.subscription.model.ZuoraStatusDataModel
import nullsafety.orDefault
import nullsafety.orFalse
import nullsafety.orZero
import servicelevel.ServiceLevelApiToDataModelMapper
import timemapper.LocalDateTimeToLongMapper

class SubscriptionStateMapper(
    private val subscriptionStatusApiToDataMapper: SubscriptionStatusApiToDataMapper,
    private val serviceLevelApiToDataModelMapper: ServiceLevelApiToDataModelMapper,
    private val subscriptionTermApiToDataMapper: SubscriptionTermApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    private val subscriptionModelApiToMembershipStatusDataMapper: SubscriptionModelToMembershipStatusMapper,
    private val zuoraStatusModelApiToDataMapper: ZuoraStatusModelApiToDataMapper,
    private val serviceLevelStatusDomainMapper: ServiceLevelStatusMapper
) : ApiToDataMapper<SubscriptionApiModel, SubscriptionStateDataModel.Enabled>() {

    /**
     * A missing service level becomes NONE in both places it is read, a missing rate plan charge
     * id becomes empty, and absent dates become zero.
     */
    override fun mapInternal(from: SubscriptionApiModel): SubscriptionStateDataModel.Enabled {
        // A subscription without any term, charge, dates or Zuora status is treated as grandfathered
        val status = if (from.term == null &&
            from.ratePlanChargeId == null &&
            from.subscriptionEffectiveAt == null &&
            from.subscriptionExpiresAt == null &&
            from.zuoraStatus == null
        ) {
            // Example: a response whose five checked fields are all null has its status field
            // mapped as GRANDFATHERED, whatever status the response reported.
            SubscriptionStatusApiModel.GRANDFATHERED
        } else {
            // If any one of the checked fields is populated, the status from the response is kept.
            from.status
        }
        // Zuora status ends up Unknown both when the field is absent and when its mapper returns
        // null for it.
        return SubscriptionStateDataModel.Enabled(
            status = subscriptionStatusApiToDataMapper.toData(status),
            serviceLevel = serviceLevelStatusDomainMapper.map(
                serviceLevelApiToDataModelMapper.toData(from.serviceLevel ?: ServiceLevelsApiModel.NONE)
            ),
            term = subscriptionTermApiToDataMapper.toData(from.term.orDefault()),
            ratePlanChargeId = from.ratePlanChargeId.orEmpty(),
            expiresAt = from.subscriptionExpiresAt?.let(localDateTimeToLongMapper::map).orZero(),
            zuoraMembershipStatus = from.zuoraStatus?.let { zuoraStatus ->
                zuoraStatusModelApiToDataMapper.toData(zuoraStatus) ?: ZuoraStatusDataModel.Unknown
            } ?: ZuoraStatusDataModel.Unknown,
            membershipStatus = subscriptionModelApiToMembershipStatusDataMapper.toData(
                SubscriptionModelToMembershipStatusMapper.MapperInput(
                    serviceLevel = from.serviceLevel ?: ServiceLevelsApiModel.NONE,
                    status = from.status,
                    isGracePeriod = from.isGracePeriod.orFalse(),
                    gracePeriodStartDate = from.gracePeriodStartDate
                )
            ),
            effectiveAt = from.subscriptionEffectiveAt?.let(localDateTimeToLongMapper::map).orZero()
        )
    }
}
