/*
 * Defines three stateless command variants as nested final subclasses of one abstract type, each
 * exposing a single shared INSTANCE.
 */
package app.result.variants;

/**
 * Each nested class builds its INSTANCE once in a static initializer, so callers can tell variants
 * apart by reference or instanceof.
 */
public abstract class CommandVariant {

    public static final class CommandFirst extends CommandVariant {

        public final static CommandFirst INSTANCE;

        static {
            INSTANCE = new CommandFirst();
        }

    }

    public static final class CommandSecond extends CommandVariant {

        public final static CommandSecond INSTANCE;

        static {
            INSTANCE = new CommandSecond();
        }

    }

    public static final class CommandThird extends CommandVariant {

        public final static CommandThird INSTANCE;

        static {
            INSTANCE = new CommandThird();
        }

    }

}
