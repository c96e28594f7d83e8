/*
 * Defines the upgrade_speed_url feature key, exposed as one shared static INSTANCE.
 */
package app.flags;

import config.FeatureKey;

public final class UpgradeSpeedUrlFlag extends FeatureKey {
    public static final UpgradeSpeedUrlFlag INSTANCE = new UpgradeSpeedUrlFlag();

    public UpgradeSpeedUrlFlag() {
        super("upgrade_speed_url");
    }
}
