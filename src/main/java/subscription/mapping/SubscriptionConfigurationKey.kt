package subscription.mapping

import config.FeatureKey

/** The cloud configuration values that the membership status reads. */
object SubscriptionConfigurationKey {

    /** How many days a membership stays usable after it lapses. */
    object GRACE_PERIOD_DAYS : FeatureKey("grace_period_days")
}
