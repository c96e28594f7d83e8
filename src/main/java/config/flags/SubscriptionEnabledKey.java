/*
 * Feature key with identifier "subscription_enabled", shared through INSTANCE; the public
 * constructor can still create separate instances.
 */
package config.flags;

import config.FeatureKey;

/**
 * Whether subscriptions are enabled.
 */
public final class SubscriptionEnabledKey extends FeatureKey {
    public static final SubscriptionEnabledKey INSTANCE = new SubscriptionEnabledKey();

    public SubscriptionEnabledKey() {
        super("subscription_enabled");
    }
}
