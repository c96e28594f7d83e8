/*
 * Marker interface with no members, parameterized by a capability type T.
 */
package app.ktor;

public interface EngineCapability<T> {
}
