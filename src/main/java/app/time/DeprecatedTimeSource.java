/*
 * Empty class marked deprecated in favour of TimeProvider; it holds nothing.
 */
package app.time;

@kotlin.Deprecated(message = "Use TimeProvider instead")
public final class DeprecatedTimeSource {
}
