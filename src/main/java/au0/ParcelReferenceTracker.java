package au0;

import org.parceler.IdentityCollection;

/**
 * The ids of the instances written to or read from one parcel, so that an instance met twice is
 * written once and read back as the same object (Parceler's identity collection).
 */
public class ParcelReferenceTracker {

    private final IdentityCollection identities;

    public ParcelReferenceTracker() {
        this(new IdentityCollection());
    }

    /** A tracker over a table that other wrappers of the same parcel share. */
    public ParcelReferenceTracker(IdentityCollection identities) {
        this.identities = identities;
    }

    public IdentityCollection getIdentities() {
        return identities;
    }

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

    // The same calls under Parceler's IdentityCollection names, as some wrappers make them.

    public int getKey(Object instance) {
        return getId(instance);
    }

    public int register(Object instance) {
        return registerId(instance);
    }

    public boolean containsKey(int id) {
        return hasReference(id);
    }

    public boolean isReserved(int id) {
        return isInstanceLoop(id);
    }

    public Object get(int id) {
        return getReference(id);
    }

    public int reserve() {
        return reserveId();
    }

    public void put(int id, Object instance) {
        putReference(id, instance);
    }
}
