package subscription.mapping

import io.reactivex.a_2
import subscriptioninfo.SubscriptionInfo
import subscriptioninfo.SubscriptionInfoDataModel

class SubscriptionInfoMapper : a_2<SubscriptionInfoDataModel, SubscriptionInfo>() {

    /**
     * All four fields are copied one to one, with no defaulting or validation here.
     */
    override fun e(from: SubscriptionInfoDataModel): SubscriptionInfo =
        SubscriptionInfo(
            name = from.name,
            isAppleSubscriptionAvailable = from.isAppleSubscriptionAvailable,
            serviceLevel = from.serviceLevel,
            status = from.status
        )
}
