/*
 * Feature key with identifier "wifi_checkup_url", shared through INSTANCE; the public constructor
 * still allows other instances.
 */
package config.flags;

import config.FeatureKey;

/** URL of the Wifi Checkup. */
public final class WifiCheckupUrlKey extends FeatureKey {
    public static final WifiCheckupUrlKey INSTANCE = new WifiCheckupUrlKey();

    public WifiCheckupUrlKey() {
        super("wifi_checkup_url");
    }
}
