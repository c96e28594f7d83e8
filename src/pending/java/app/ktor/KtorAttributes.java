/*
 * Shared keys: a coroutine context name for a call, and an attribute key for storing the HTTP
 * client configuration.
 */
package app.ktor;

import io.ktor.client.HttpClientConfig;

import app.attributes.AttributeKey;
import app.coroutines.ContextName;

public final class KtorAttributes {
    public static final ContextName callContextKey = new ContextName("call-context");
    public static final AttributeKey<HttpClientConfig<?>> clientConfigKey = new AttributeKey<>("client-config");
}
