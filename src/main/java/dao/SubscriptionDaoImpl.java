/*
 * Caches one subscription per location in the Subscription table through Room. insert writes a row
 * with INSERT OR REPLACE inside a transaction, findByLocationId reads the row for one location id
 * back into a Subscription, and clear deletes all rows. insert and findByLocationId run only when
 * their Rx result is subscribed, while clear runs at once on the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlafen.plume.domain.entity.subscription.Subscription;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/** SubscriptionDao on the app's Room database (hand-written in the form Room generates). */
public final class SubscriptionDaoImpl implements SubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Subscription` (`keyLocationid`,`status`,`term`,`effectiveAt`,`expiresAt`,`ratePlanChargeId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        // bindString is called directly, so a null keyLocationid makes it throw; the remaining
        // text and date fields go through Columns.bind.
        stmt.bindString(1, value.keyLocationid);
        Columns.bind(stmt, 2, value.status);
        // term is a primitive stored as an INTEGER and read back with getInt.
        stmt.bindLong(3, value.term);
        Columns.bind(stmt, 4, value.effectiveAt);
        Columns.bind(stmt, 5, value.expiresAt);
        stmt.bindNull(6);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Subscription";
      }
    };
  }

  @Override
  public Completable insert(final Subscription subscription) {
    return Completable.fromAction(() -> {
      // As in the other DAOs here, a thrown insert leaves the transaction unmarked, so it rolls
      // back and the Completable fails.
      __db.beginTransaction();
      try {
        __insertionAdapterOfSubscription.insert(subscription);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Maybe<Subscription> findByLocationId(final String locationId) {
    return Maybe.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Subscription WHERE keyLocationid = ?", 1);
      // A null location id binds NULL; keyLocationid = NULL never matches, so the Maybe completes
      // empty.
      if (locationId == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, locationId);
      }
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Only the first row is read into the result; no row returns null, which completes the
        // Maybe without a value.
        if (!_cursor.moveToFirst()) {
          return null;
        }
        final Subscription _result = new Subscription();
        _result.keyLocationid = Columns.string(_cursor, "keyLocationid");
        // status is rebuilt as a Subscription.Status value and the two dates through Columns
        // helpers, mirroring how insert bound them.
        _result.status = Columns.enumOf(Subscription.Status.class, _cursor, "status");
        _result.term = _cursor.getInt(_cursor.getColumnIndexOrThrow("term"));
        _result.effectiveAt = Columns.date(_cursor, "effectiveAt");
        _result.expiresAt = Columns.date(_cursor, "expiresAt");
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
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
