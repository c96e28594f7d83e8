package p1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table's shape (columns, foreign keys, indices) under the name the app's Room database code
 * uses to check its schema: the expected shape is built from the entries, the found one read from
 * the open database (a), and the two compare with equals, through the Room runtime's TableInfo.
 */
public final class f_2 {
    private final TableInfo info;

    private f_2(TableInfo info) {
        this.info = info;
    }

    public f_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> roomColumns = new HashMap<>();
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> roomForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            roomForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> roomIndices = new HashSet<>();
        for (d_2 index : indices) {
            roomIndices.add(index.index);
        }
        this.info = new TableInfo(name, roomColumns, roomForeignKeys, roomIndices);
    }

    public static f_2 a(q1.b_2 db, String tableName) {
        return new f_2(TableInfo.read(db.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && info.equals(((f_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** A column: name, SQL type, NOT NULL, position in the primary key (0 if none), default, where it came from. */
    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** A foreign key: parent table, ON DELETE and ON UPDATE actions, child and parent columns. */
    public static final class b_2 {
        final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    /** An index: name, unique or not, its columns. */
    public static final class d_2 {
        final TableInfo.Index index;

        public d_2(String name, boolean unique, List<String> columns) {
            this.index = new TableInfo.Index(name, unique, columns);
        }
    }
}
