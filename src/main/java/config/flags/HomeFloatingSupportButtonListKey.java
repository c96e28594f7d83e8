package config.flags;

import config.FeatureKey;

/**
 * List for the floating support button in home screen.
 */
public final class HomeFloatingSupportButtonListKey extends FeatureKey {
    public static final HomeFloatingSupportButtonListKey INSTANCE = new HomeFloatingSupportButtonListKey();

    public HomeFloatingSupportButtonListKey() {
        // Key "home_floating_support_button_list"; it is distinct from the plain support button
        // key.
        super("home_floating_support_button_list");
    }
}
