/*
 * Singleton FeatureKey constructed with the identifier add_pod_enabled.
 */
package app.features;

import config.FeatureKey;

public final class AddPodEnabledFeature extends FeatureKey {
    public static final AddPodEnabledFeature INSTANCE = new AddPodEnabledFeature();

    public AddPodEnabledFeature() {
        super("add_pod_enabled");
    }
}
