/*
 * Wraps the single value of a subscription info update in its data model counterpart; nothing else
 * is read or transformed.
 */
package subscription.mapping

import android.support.v4.media.ApiToDataMapper
import subscriptioninfo.SubscriptionInfoUpdate
import subscriptioninfo.SubscriptionInfoUpdateDataModel

class SubscriptionInfoToDataMapper : ApiToDataMapper<SubscriptionInfoUpdate, SubscriptionInfoUpdateDataModel>() {

    override fun mapInternal(from: SubscriptionInfoUpdate): SubscriptionInfoUpdateDataModel =
        SubscriptionInfoUpdateDataModel(from.value)

}
