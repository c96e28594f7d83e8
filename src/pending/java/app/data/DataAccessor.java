/*
 * Data store contract to fetch all or latest entries, toggle enabling, reset, and save one or many
 * entries; every result is an untyped Object.
 */
package app.data;

import app.entries.DataEntry;

import java.util.Collection;

public interface DataAccessor {
    Object fetchAll();

    Object fetchLatest();

    Object setEnabled(boolean enabled);

    Object reset();

    Object saveAll(Collection collection);

    Object save(DataEntry entry);
}
