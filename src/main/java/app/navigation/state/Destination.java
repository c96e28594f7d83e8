/*
 * Closed set of five field-free destination markers, each a singleton in INSTANCE. Because equals
 * is not overridden, tell them apart with instanceof or by comparing against the INSTANCE
 * constants.
 */
package app.navigation.state;

public abstract class Destination {

    public static final class First extends Destination {

        public static final First INSTANCE = new First();
    }

    public static final class Second extends Destination {

        public static final Second INSTANCE = new Second();
    }

    public static final class Third extends Destination {

        public static final Third INSTANCE = new Third();
    }

    public static final class Fourth extends Destination {

        public static final Fourth INSTANCE = new Fourth();
    }

    public static final class Fifth extends Destination {

        public static final Fifth INSTANCE = new Fifth();
    }
}
