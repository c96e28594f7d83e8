package config.flags;

import config.FeatureKey;

/** Key for the floating support button in home screen. */
public final class HomeFloatingSupportButtonKey extends FeatureKey {
    public static final HomeFloatingSupportButtonKey INSTANCE = new HomeFloatingSupportButtonKey();

    public HomeFloatingSupportButtonKey() {
        // Key "home_floating_support_button"; it differs from the list key only by "_list".
        super("home_floating_support_button");
    }
}
