/*
 * Writes customer locations into the Location table through Room and can wipe that table.
 * insertAll stores a whole list in one transaction, each row built from the entity's own fields
 * plus its summary, and clear deletes every row in a transaction of its own.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlafen.plume.domain.entity.Location;

import java.util.List;

/** LocationDao on the app's Room database (hand-written in the form Room generates). */
public final class LocationDaoImpl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders are the five named columns plus those in
        // SummaryDaoImpl.SUMMARY_COLUMNS, which bindSummary fills from parameter 6 on, so a change
        // on either side means changing this count.
        return "INSERT OR REPLACE INTO `Location` (`id`,`name`,`customerId`,`serviceLevel`,`primaryKey`," + SummaryDaoImpl.SUMMARY_COLUMNS + ") VALUES (" + Columns.placeholders(21) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        stmt.bindString(1, value.getId());
        Columns.bind(stmt, 2, value.getName());
        Columns.bind(stmt, 3, value.getCustomerId());
        Columns.bind(stmt, 4, value.getServiceLevel());
        // The boxed key is unboxed only when present, so a location without one stores NULL
        // instead of throwing.
        Columns.bind(stmt, 5, value.getPrimaryKey() == null ? null : value.getPrimaryKey().longValue());
        SummaryDaoImpl.bindSummary(stmt, 6, value.getSummary());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Location";
      }
    };
  }

  @Override
  public void insertAll(final List<Location> locations) {
    // One transaction for the whole list means a failing row rolls back every row of that call; an
    // empty list commits nothing. OR REPLACE lets a location already stored be overwritten.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocation.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
