/*
 * Empty configuration base class that EngineFactory uses as the bound for its type parameter.
 */
package app.ktor;

public class EngineConfig {
}
