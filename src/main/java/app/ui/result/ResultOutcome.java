/*
 * Defines three stateless result outcomes as nested final subclasses of one abstract type, each
 * reached through a single shared INSTANCE.
 */
package app.ui.result;

/**
 * Each INSTANCE is assigned once in its class's static block, so outcomes can be compared by
 * reference or distinguished with instanceof.
 */
public abstract class ResultOutcome {

    public static final class ResultOutcomeFirst extends ResultOutcome {

        public final static ResultOutcomeFirst INSTANCE;

        static {
            INSTANCE = new ResultOutcomeFirst();
        }

    }

    public static final class ResultOutcomeSecond extends ResultOutcome {

        public final static ResultOutcomeSecond INSTANCE;

        static {
            INSTANCE = new ResultOutcomeSecond();
        }

    }

    public static final class ResultOutcomeThird extends ResultOutcome {

        public final static ResultOutcomeThird INSTANCE;

        static {
            INSTANCE = new ResultOutcomeThird();
        }

    }

}
