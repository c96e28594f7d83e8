/*
 * Singleton feature key that hands is_monthly_subscription_enabled to the FeatureKey base
 * constructor as its id.
 */
package subscription;

import config.FeatureKey;

public final class IsMonthlySubscriptionEnabled extends FeatureKey {
    public static final IsMonthlySubscriptionEnabled INSTANCE = new IsMonthlySubscriptionEnabled();

    public IsMonthlySubscriptionEnabled() {
        super("is_monthly_subscription_enabled");
    }
}
