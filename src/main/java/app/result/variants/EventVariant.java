/*
 * Defines six stateless event variants as nested final subclasses of one abstract type. Each
 * variant exposes a single shared INSTANCE and has no fields, so two references to the same
 * variant are always the same object.
 */
package app.result.variants;

public abstract class EventVariant {

    /**
     * Every nested class follows one pattern: a final static INSTANCE assigned in a static block.
     * Reading INSTANCE triggers class initialization, and each later read yields that same object.
     */
    public static final class EventFirst extends EventVariant {

        public final static EventFirst INSTANCE;

        static {
            INSTANCE = new EventFirst();
        }

    }

    public static final class EventSecond extends EventVariant {

        public final static EventSecond INSTANCE;

        static {
            INSTANCE = new EventSecond();
        }

    }

    public static final class EventThird extends EventVariant {

        public final static EventThird INSTANCE;

        static {
            INSTANCE = new EventThird();
        }

    }

    public static final class EventFourth extends EventVariant {

        public final static EventFourth INSTANCE;

        static {
            INSTANCE = new EventFourth();
        }

    }

    public static final class EventFifth extends EventVariant {

        public final static EventFifth INSTANCE;

        static {
            INSTANCE = new EventFifth();
        }

    }

    public static final class EventSixth extends EventVariant {

        public final static EventSixth INSTANCE;

        static {
            INSTANCE = new EventSixth();
        }

    }

}
