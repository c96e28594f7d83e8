/*
 * isEnabled reports a state and the argument-free toggle changes it, so reaching a specific state
 * means checking isEnabled first.
 */
package sources;

public interface SourceToggleStore {
    void toggle();

    boolean isEnabled();
}
