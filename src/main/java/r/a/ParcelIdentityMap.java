package r.a;

/**
 * The identity table of {@link a} under the names that some Parcelable wrappers call, so that
 * such a wrapper and the wrappers it nests share one table while a parcel is written or read.
 */
public class ParcelIdentityMap extends a {

    /** The id of the value, or -1 when it has not been written yet. */
    public int getId(Object value) {
        return a(value);
    }

    /** Adds the value and returns its new id. */
    public int putId(Object value) {
        return b(value);
    }

    /** Whether an instance (or a reservation) is held under the id. */
    public boolean containsId(int id) {
        return a(id);
    }

    /** Whether the id is reserved for an instance still being built. */
    public boolean isInLoop(int id) {
        return c(id);
    }

    /** The instance held under the id. */
    public Object getObject(int id) {
        return b(id);
    }

    /** Reserves an id for an instance still being built. */
    public int reserveId() {
        return a();
    }

    /** Holds the value under the id (reserved, or read from the parcel). */
    public void putObject(int id, Object value) {
        a(id, value);
    }
}
