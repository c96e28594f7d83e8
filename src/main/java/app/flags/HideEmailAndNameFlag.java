/*
 * Defines the hide_email_and_name feature key, exposed as one shared static INSTANCE.
 */
package app.flags;

import config.FeatureKey;

public final class HideEmailAndNameFlag extends FeatureKey {
    public static final HideEmailAndNameFlag INSTANCE = new HideEmailAndNameFlag();

    public HideEmailAndNameFlag() {
        super("hide_email_and_name");
    }
}
