package config.flags;

import config.FeatureKey;

/** URL of the FAQ page. */
public final class FaqLinkKey extends FeatureKey {
    public static final FaqLinkKey INSTANCE = new FaqLinkKey();

    public FaqLinkKey() {
        // The key string is fixed, so all instances are interchangeable.
        super("faq_link");
    }
}
