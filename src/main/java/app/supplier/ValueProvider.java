/*
 * Declares a no-argument source whose provide call returns an untyped value.
 */
package app.supplier;

public interface ValueProvider {
    public abstract Object provide();
}
