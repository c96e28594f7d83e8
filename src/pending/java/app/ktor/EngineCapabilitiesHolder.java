/*
 * Holds the attribute key under which a map from each engine capability to its value is stored.
 */
package app.ktor;

import java.util.Map;

import app.attributes.AttributeKey;

import kotlin.collections.SetsKt;

public final class EngineCapabilitiesHolder {
    public static final AttributeKey<Map<EngineCapability<?>, Object>> engineCapabilitiesKey = new AttributeKey<>("EngineCapabilities");

    static {
        SetsKt.setOf(io.ktor.client.plugins.f_2.d);
    }
}
