/*
 * Navigation action with a factory contract, whose shared INSTANCE factory builds RouteNavigator
 * routes from a navigator and a state source.
 */
package navigation;

import feature.FeatureStateSource;

import kotlin.jvm.JvmField;

public interface Route {

    void navigate();

    public interface Factory {
        @JvmField
        public static final RouteNavigator.DefaultFactory INSTANCE = new RouteNavigator.DefaultFactory();

        Route create(Navigator navigator, FeatureStateSource featureStateSource);
    }

}
