/*
 * Stores and reads rows of category, brand and model in one Room table. The constructor builds an
 * insertion adapter that holds the insert SQL and its bindings, and insert runs that adapter
 * inside a transaction. The three reads each build a statement and hand it to the shared private
 * query method, which turns cursor rows into models.
 */
package valvador;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel;

import java.util.ArrayList;
import java.util.List;

/** ValvaDorDao on the app's Room database (hand-written in the form Room generates). */
public final class ValvaDorDaoImpl implements ValvaDorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDefinedCatalogDatabaseModel> __insertionAdapterOfUserDefinedCatalogDatabaseModel;

  public ValvaDorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDefinedCatalogDatabaseModel = new EntityInsertionAdapter<UserDefinedCatalogDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing; the key columns are set by the entity.
        return "INSERT OR REPLACE INTO `UserDefinedCatalogDatabaseModel` (`category`,`brand`,`model`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDefinedCatalogDatabaseModel value) {
        // Indexes start at 1 and follow the column order of the SQL above: category, brand, model.
        stmt.bindString(1, value.getCategory());
        stmt.bindString(2, value.getBrand());
        stmt.bindString(3, value.getModel());
      }
    };
  }

  @Override
  public void insert(final UserDefinedCatalogDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached;
    // if the insert throws, the change is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserDefinedCatalogDatabaseModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserDefinedCatalogDatabaseModel> getAll() {
    // No arguments are bound here, so the count is 0; an empty table yields an empty list.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM UserDefinedCatalogDatabaseModel", 0));
  }

  @Override
  public List<UserDefinedCatalogDatabaseModel> findByBrand(final String brand) {
    // The count passed to acquire, 1 here, must equal the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserDefinedCatalogDatabaseModel WHERE brand = ?", 1);
    _statement.bindString(1, brand);
    return query(_statement);
  }

  @Override
  public List<UserDefinedCatalogDatabaseModel> findByCategory(final String category) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserDefinedCatalogDatabaseModel WHERE category = ?", 1);
    _statement.bindString(1, category);
    return query(_statement);
  }

  private List<UserDefinedCatalogDatabaseModel> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found once by name before the loop; getColumnIndexOrThrow fails if
      // the result lacks that column.
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("brand");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final List<UserDefinedCatalogDatabaseModel> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UserDefinedCatalogDatabaseModel(
            _cursor.getString(_cursorIndexOfCategory),
            _cursor.getString(_cursorIndexOfBrand),
            _cursor.getString(_cursorIndexOfModel)));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally also runs when a lookup
      // or row read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
