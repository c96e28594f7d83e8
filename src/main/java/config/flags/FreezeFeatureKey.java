package config.flags;

import config.FeatureKey;

/** Whether the freeze feature is enabled. */
public final class FreezeFeatureKey extends FeatureKey {
    public static final FreezeFeatureKey INSTANCE = new FreezeFeatureKey();

    public FreezeFeatureKey() {
        // The key string is fixed, so all instances are interchangeable.
        super("freeze_feature_enabled");
    }
}
