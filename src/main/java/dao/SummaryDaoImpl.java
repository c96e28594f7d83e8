/*
 * Stores and clears the cached summary in the SummaryResponse table through Room. The constructor
 * builds the insertion adapter and the clear statement once, over the same database. insert runs
 * inside a transaction only when its Completable is subscribed, while clear runs at once on the
 * caller's thread. bindSummary fills the 16 summary columns starting at any index it is given.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlafen.plume.data.model.entity.Optimization;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;

import io.reactivex.Completable;

/** SummaryDao on the app's Room database (hand-written in the form Room generates). */
public final class SummaryDaoImpl implements SummaryDao {
  /** The summary's columns after its key, in the order bindSummary binds them (Location embeds them too). */
  static final String SUMMARY_COLUMNS = "`wifiNetworkProvisioned`,`onboardingStatus`,`nodeConnectedCount`,`nodeClaimedCount`,`gatewayConnectionState`,`networkModeProvisioned`,`networkModeRealized`,`connectedDeviceCount`,`gatewayConnectionStateChangeAt`,`onboardedAt`,`monitorMode`,`hasResidentialGateway`,`uuid`,`_version`,`stateChangedAt`,`state`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryResponse> __insertionAdapterOfSummaryResponse;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SummaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSummaryResponse = new EntityInsertionAdapter<SummaryResponse>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row with the same primaryKey is replaced, not duplicated. The
        // 17 placeholders cover the key plus the 16 columns of SUMMARY_COLUMNS.
        return "INSERT OR REPLACE INTO `SummaryResponse` (`primaryKey`," + SUMMARY_COLUMNS + ") VALUES (" + Columns.placeholders(17) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryResponse value) {
        stmt.bindLong(1, value.primaryKey);
        // Starting at 2 puts the key at index 1 and the summary at 2 to 17, for example
        // wifiNetworkProvisioned at 2 and state at 2 + 15 = 17.
        bindSummary(stmt, 2, value);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SummaryResponse";
      }
    };
  }

  /** Binds the 16 summary columns from index on; a missing summary leaves them NULL. */
  static void bindSummary(SupportSQLiteStatement stmt, int index, SummaryResponse value) {
    // A null summary binds NULL in all 16 columns. A summary without an optimization binds its
    // first 12 columns and leaves the last four NULL.
    Optimization optimization = value == null ? null : value.optimization;
    Columns.bind(stmt, index, value == null ? null : value.wifiNetworkProvisioned);
    Columns.bind(stmt, index + 1, value == null ? null : value.onboardingStatus);
    // The counts are widened to long before they are bound.
    Columns.bind(stmt, index + 2, value == null ? null : (long) value.nodeConnectedCount);
    Columns.bind(stmt, index + 3, value == null ? null : (long) value.nodeClaimedCount);
    Columns.bind(stmt, index + 4, value == null ? null : value.gatewayConnectionState);
    Columns.bind(stmt, index + 5, value == null ? null : value.networkModeProvisioned);
    Columns.bind(stmt, index + 6, value == null ? null : value.networkModeRealized);
    Columns.bind(stmt, index + 7, value == null ? null : (long) value.connectedDeviceCount);
    Columns.bind(stmt, index + 8, value == null ? null : value.gatewayConnectionStateChangeAt);
    Columns.bind(stmt, index + 9, value == null ? null : value.onboardedAt);
    Columns.bind(stmt, index + 10, value == null ? null : value.monitorMode);
    Columns.bind(stmt, index + 11, value == null ? null : value.hasResidentialGateway);
    Columns.bind(stmt, index + 12, optimization == null ? null : optimization.uuid);
    Columns.bind(stmt, index + 13, optimization == null ? null : optimization._version);
    Columns.bind(stmt, index + 14, optimization == null ? null : optimization.stateChangedAt);
    Columns.bind(stmt, index + 15, optimization == null ? null : optimization.state);
  }

  @Override
  public Completable insert(final SummaryResponse summary) {
    // Nothing runs until subscription, and each subscription repeats the insert in its own
    // transaction.
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfSummaryResponse.insert(summary);
        __db.setTransactionSuccessful();
      } finally {
        // If the insert throws, setTransactionSuccessful is skipped, so ending the transaction
        // rolls the write back.
        __db.endTransaction();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared, so it is acquired before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws, so it
      // can be acquired again.
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
