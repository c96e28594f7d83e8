package r.a;

import org.parceler.IdentityCollection;

/**
 * Identity table that the Parcelable wrappers share while one parcel is written or read: an object
 * seen before is written as its id alone, and an id read back returns the instance made for it.
 */
public class a {
    private final IdentityCollection identities = new IdentityCollection();

    /** Whether an instance (or a reservation) is held under the id. */
    public boolean a(int id) {
        return identities.containsKey(id);
    }

    /** The id of the value, or -1 when it has not been written yet. */
    public int a(Object value) {
        return identities.getKey(value);
    }

    /** Reserves an id for an instance still being built. */
    public int a() {
        return identities.reserve();
    }

    /** Holds the value under the id (reserved, or read from the parcel). */
    public void a(int id, Object value) {
        identities.put(id, value);
    }

    /** The instance held under the id. */
    public Object b(int id) {
        return identities.get(id);
    }

    /** Adds the value and returns its new id. */
    public int b(Object value) {
        return identities.put(value);
    }

    /** Whether the id is reserved for an instance still being built. */
    public boolean c(int id) {
        return identities.isReserved(id);
    }
}
