/*
 * A route that chooses a navigator call from the runtime type of its feature state source. Network
 * states navigate by their network id, and device states navigate by the source's getId.
 * DefaultFactory creates these routes, and all its instances compare equal and share one hash
 * code.
 */
package navigation;

import feature.DeviceFeatureState;
import feature.FeatureStateSource;
import feature.NetworkFeatureState;

public final class RouteNavigator implements Route {
    public final FeatureStateSource destination;
    public final Navigator navigator;

    @Override
    public void navigate() {
        FeatureStateSource featureStateSource = this.destination;
        if (featureStateSource instanceof NetworkFeatureState) {
            this.navigator.navigateToNetwork(((NetworkFeatureState) this.destination).networkId);
        } else if (featureStateSource instanceof DeviceFeatureState) {
            this.navigator.navigateToDevice(this.destination.getId());
        }
    }

    public RouteNavigator(Navigator navigator, FeatureStateSource destination) {
        this.navigator = navigator;
        this.destination = destination;
    }

    public static final class DefaultFactory implements Route.Factory {
        @Override // navigation.Route.Factory
        public Route create(Navigator navigator, FeatureStateSource featureStateSource) {
            return new RouteNavigator(navigator, featureStateSource);
        }

        public final boolean equals(Object other) {
            return other instanceof DefaultFactory;
        }

        public final int hashCode() {
            // Hashing the class object keeps hashCode consistent with an equals that checks only
            // the type.
            return DefaultFactory.class.hashCode();
        }
    }
}
