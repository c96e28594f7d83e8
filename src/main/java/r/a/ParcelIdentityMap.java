package r.a;

import org.parceler.IdentityCollection;

/**
 * Parceler's identity table under the names that some Parcelable wrappers call, so that such a
 * wrapper and the wrappers it nests share one table while a parcel is written or read.
 */
public class ParcelIdentityMap {

    private final IdentityCollection identities = new IdentityCollection();

    /** The table itself, for the nested wrappers that take Parceler's IdentityCollection. */
    public IdentityCollection getIdentities() {
        return identities;
    }

    /** The id of the value, or -1 when it has not been written yet. */
    public int getId(Object value) {
        return identities.getKey(value);
    }

    /** Adds the value and returns its new id. */
    public int putId(Object value) {
        return identities.put(value);
    }

    /** Whether an instance (or a reservation) is held under the id. */
    public boolean containsId(int id) {
        return identities.containsKey(id);
    }

    /** Whether the id is reserved for an instance still being built. */
    public boolean isInLoop(int id) {
        return identities.isReserved(id);
    }

    /** The instance held under the id. */
    public Object getObject(int id) {
        return identities.get(id);
    }

    /** Reserves an id for an instance still being built. */
    public int reserveId() {
        return identities.reserve();
    }

    /** Holds the value under the id (reserved, or read from the parcel). */
    public void putObject(int id, Object value) {
        identities.put(id, value);
    }
}
