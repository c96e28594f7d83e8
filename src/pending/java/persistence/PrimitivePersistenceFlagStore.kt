/*
 * Keeps one boolean flag in primitive persistence under PersistenceKey.Flag: setting writes true,
 * clearing removes the entry, and checking reads it back.
 */
package persistence

import storage.PrimitivePersistenceAccessor

internal class PrimitivePersistenceFlagStore(
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor
) : PersistenceFlagStore {
    override fun setFlag() {
        primitivePersistenceAccessor.setBoolean(
            key = PersistenceKey.Flag,
            value = true
        )
    }

    override fun clearFlag() {
        // Removal goes by the key's stored name rather than the key object
        primitivePersistenceAccessor.remove(
            key = PersistenceKey.Flag.key
        )
    }

    /**
     * After clearFlag the entry is gone, so the result is whatever getBoolean gives for a missing
     * key.
     */
    override fun isFlagSet(): Boolean {
        return primitivePersistenceAccessor.getBoolean(
            key = PersistenceKey.Flag
        )
    }
}
