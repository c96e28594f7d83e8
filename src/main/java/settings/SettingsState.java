/*
 * Closed set of thirteen field-free settings states, each nested subclass exposing one shared
 * INSTANCE. Code that holds a SettingsState chooses its behavior by checking which subclass the
 * state is.
 */
package settings;

/**
 * Equality is identity, and each nested class keeps its implicit public constructor. A newly
 * created instance is therefore not equal to INSTANCE, while instanceof stays correct either way.
 */
public abstract class SettingsState {

    public static final class Loading extends SettingsState {

        public static final Loading INSTANCE = new Loading();
    }

    public static final class Empty extends SettingsState {

        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Inside SettingsState the simple name Error resolves to this nested class, so java.lang.Error
     * has to be written fully qualified here.
     */
    public static final class Error extends SettingsState {

        public static final Error INSTANCE = new Error();
    }

    public static final class Idle extends SettingsState {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Saving extends SettingsState {

        public static final Saving INSTANCE = new Saving();
    }

    public static final class Saved extends SettingsState {

        public static final Saved INSTANCE = new Saved();
    }

    public static final class Refreshing extends SettingsState {

        public static final Refreshing INSTANCE = new Refreshing();
    }

    public static final class Disabled extends SettingsState {

        public static final Disabled INSTANCE = new Disabled();
    }

    public static final class Enabled extends SettingsState {

        public static final Enabled INSTANCE = new Enabled();
    }

    public static final class Pending extends SettingsState {

        public static final Pending INSTANCE = new Pending();
    }

    public static final class Resolved extends SettingsState {

        public static final Resolved INSTANCE = new Resolved();
    }

    public static final class Cancelled extends SettingsState {

        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Dismissed extends SettingsState {

        public static final Dismissed INSTANCE = new Dismissed();
    }
}
