package androidx.room;

import java.util.Map;
import java.util.Set;

/** Room's invalidation tracker under the name the app's Room database code builds it by. */
public final class d_2 extends InvalidationTracker {
    public d_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
