/*
 * Feature key with identifier "contact_us_email", shared through INSTANCE; the public constructor
 * still allows other instances.
 */
package config.flags;

import config.FeatureKey;

/** The Contact Us email address. */
public final class ContactUsEmailKey extends FeatureKey {
    public static final ContactUsEmailKey INSTANCE = new ContactUsEmailKey();

    public ContactUsEmailKey() {
        super("contact_us_email");
    }
}
