package subscription.mapping

import android.support.v4.media.b_2
import subscriptioninfo.SubscriptionInfoUpdate
import subscriptioninfo.SubscriptionInfoUpdateDataModel

class SubscriptionInfoToDataMapper : b_2<SubscriptionInfoUpdate, SubscriptionInfoUpdateDataModel>() {

    /**
     * The update's value is wrapped unchanged in the data model.
     */
    override fun q(from: SubscriptionInfoUpdate): SubscriptionInfoUpdateDataModel =
        SubscriptionInfoUpdateDataModel(from.value)

}
