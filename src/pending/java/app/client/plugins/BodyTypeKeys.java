/*
 * Holds one shared typed attribute key, named BodyTypeAttributeKey, for storing a TypeDescriptor.
 */
package app.client.plugins;

import attributes.TypedKey;

import typeinfo.TypeDescriptor;

public final class BodyTypeKeys {

    public final static TypedKey<TypeDescriptor> bodyTypeAttributeKey;

    static {
        bodyTypeAttributeKey = new TypedKey<>("BodyTypeAttributeKey");
    }

}
