/*
 * Defines two stateless result variants as nested final singleton subclasses, each reached through
 * its INSTANCE field.
 */
package app.ui.result;

/**
 * Each INSTANCE is created once by a static initializer, so reference comparison identifies the
 * variant.
 */
public abstract class ResultVariant {

    public static final class ResultVariantFirst extends ResultVariant {

        public final static ResultVariantFirst INSTANCE;

        static {
            INSTANCE = new ResultVariantFirst();
        }

    }

    public static final class ResultVariantSecond extends ResultVariant {

        public final static ResultVariantSecond INSTANCE;

        static {
            INSTANCE = new ResultVariantSecond();
        }

    }

}
