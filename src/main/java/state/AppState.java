/*
 * Two singleton states, Idle and Ready, under one abstract base, compared by identity.
 */
package state;

public abstract class AppState {

    public static final class Idle extends AppState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Ready extends AppState {
        public static final Ready INSTANCE = new Ready();
    }
}
