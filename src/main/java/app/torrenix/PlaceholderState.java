/*
 * Empty final class with no fields or methods.
 */
package app.torrenix;

public final class PlaceholderState {
}
