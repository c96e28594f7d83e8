package pair;

/** Null-safe equality of two values (two nulls are equal). */
final class EqualityUtils {

    private EqualityUtils() {
    }

    static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
