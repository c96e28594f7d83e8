/*
 * Defines two stateless state variants as nested final singleton subclasses, each reached through
 * its INSTANCE field.
 */
package state2;

/**
 * Each INSTANCE is created once in a static block, so variants compare by reference.
 */
public abstract class StateVariant {

    public static final class StateVariantFirst extends StateVariant {

        public final static StateVariantFirst INSTANCE;

        static {
            INSTANCE = new StateVariantFirst();
        }

    }

    public static final class StateVariantSecond extends StateVariant {

        public final static StateVariantSecond INSTANCE;

        static {
            INSTANCE = new StateVariantSecond();
        }

    }

}
