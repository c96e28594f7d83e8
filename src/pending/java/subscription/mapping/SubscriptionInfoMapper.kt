/*
 * Copies a subscription info data model into the SubscriptionInfo type field by field. Name, Apple
 * subscription availability, service level and status are carried across without conversion.
 */
package subscription.mapping

import io.reactivex.DataToApiMapper
import subscriptioninfo.SubscriptionInfo
import subscriptioninfo.SubscriptionInfoDataModel

class SubscriptionInfoMapper : DataToApiMapper<SubscriptionInfoDataModel, SubscriptionInfo>() {

    override fun mapInternal(from: SubscriptionInfoDataModel): SubscriptionInfo =
        SubscriptionInfo(
            name = from.name,
            isAppleSubscriptionAvailable = from.isAppleSubscriptionAvailable,
            serviceLevel = from.serviceLevel,
            status = from.status
        )
}
