/*
 * Two screen states, Loading and Loaded, each exposing one shared INSTANCE for callers to use.
 */
package app.screenstate;

public abstract class ScreenState {
    public static final class Loaded extends ScreenState {
        public static final Loaded INSTANCE = new Loaded();
    }

    public static final class Loading extends ScreenState {
        public static final Loading INSTANCE = new Loading();
    }
}
