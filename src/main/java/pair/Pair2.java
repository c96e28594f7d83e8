/*
 * Mutable pair of two public fields with value-based equality, hashing and text form.
 */
package pair;

public final class Pair2<F, S> {

    public F first;

    public S second;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) o;
        return EqualityUtils.areEqual(p.first, first) && EqualityUtils.areEqual(p.second, second);
    }

    @Override
    public final String toString() {
        // Produces Pair{first second}, for example Pair{a 1}; a null field prints as null.
        return new StringBuilder("Pair{")
                .append(first)
                .append(" ")
                .append(second)
                .append("}")
                .toString();
    }

    @Override
    public final int hashCode() {
        F f = first;
        int firstHash = f == null ? 0 : f.hashCode();
        S s = second;
        int secondHash = s == null ? 0 : s.hashCode();
        // XOR of both hashes, with null counted as 0: hashes 5 and 3 give 6. Swapped values hash
        // alike. Mutating a field changes the hash of a pair already stored in a hash set.
        return firstHash ^ secondHash;
    }

}
