package au0;

import org.parceler.IdentityCollection;

/**
 * The ids of the instances written to or read from one parcel, so that an instance met twice is
 * written once and read back as the same object (Parceler's identity collection).
 */
public class ParcelReferenceTracker {

    private final IdentityCollection identities = new IdentityCollection();

    /** The id of an instance already written, or -1. */
    public int getId(Object instance) {
        return identities.getKey(instance);
    }

    public int registerId(Object instance) {
        return identities.put(instance);
    }

    public boolean hasReference(int id) {
        return identities.containsKey(id);
    }

    /** Whether the id is reserved for an instance whose reading has not ended. */
    public boolean isInstanceLoop(int id) {
        return identities.isReserved(id);
    }

    public Object getReference(int id) {
        return identities.get(id);
    }

    public int reserveId() {
        return identities.reserve();
    }

    public void putReference(int id, Object instance) {
        identities.put(id, instance);
    }
}
