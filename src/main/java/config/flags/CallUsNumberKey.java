/*
 * Feature key with identifier "call_us_number", shared through INSTANCE; the public constructor
 * still allows other instances.
 */
package config.flags;

import config.FeatureKey;

/** The Call Us phone number. */
public final class CallUsNumberKey extends FeatureKey {
    public static final CallUsNumberKey INSTANCE = new CallUsNumberKey();

    public CallUsNumberKey() {
        super("call_us_number");
    }
}
