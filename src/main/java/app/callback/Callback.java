package app.callback;

/** A callback with no argument and no result. */
public interface Callback {
    void invoke();
}
