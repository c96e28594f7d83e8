/*
 * Singleton feature key that passes subscription_enabled to FeatureKey as its id.
 */
package subscription;

import config.FeatureKey;

public final class SubscriptionEnabled extends FeatureKey {
    public static final SubscriptionEnabled INSTANCE = new SubscriptionEnabled();

    public SubscriptionEnabled() {
        super("subscription_enabled");
    }
}
