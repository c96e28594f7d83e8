/*
 * Defines the upgrade_speed_enabled feature key, exposed as one shared static INSTANCE.
 */
package app.flags;

import config.FeatureKey;

public final class UpgradeSpeedEnabledFlag extends FeatureKey {
    public static final UpgradeSpeedEnabledFlag INSTANCE = new UpgradeSpeedEnabledFlag();

    public UpgradeSpeedEnabledFlag() {
        super("upgrade_speed_enabled");
    }
}
