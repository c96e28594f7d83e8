package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlafen.plume.data.model.entity.DashboardResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * DashboardDao on the app's Room database (hand-written in the form Room generates). The row keeps
 * the dashboard's ISP, optimization flag and auto-run switch, and when it was fetched.
 */
public final class DashboardDaoImpl implements DashboardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardResponse> __insertionAdapterOfDashboardResponse;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DashboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardResponse = new EntityInsertionAdapter<DashboardResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DashboardResponse` (`primaryKey`,`modificationTimeStamp`,`isp`,`hasBeenOptimized`,`enable`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardResponse value) {
        stmt.bindLong(1, value.primaryKey);
        stmt.bindLong(2, value.modificationTimeStamp);
        Columns.bind(stmt, 3, value.dashboard.isp);
        Columns.bind(stmt, 4, value.dashboard.hasBeenOptimized);
        Columns.bind(stmt, 5, value.dashboard.autoRun.enable);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DashboardResponse";
      }
    };
  }

  @Override
  public void insert(final DashboardResponse dashboardResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardResponse.insert(dashboardResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<DashboardResponse>> getAll() {
    return RoomRx.flowable(__db, new String[] {"DashboardResponse"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardResponse", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DashboardResponse> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DashboardResponse _item = new DashboardResponse();
          _item.primaryKey = _cursor.getInt(_cursor.getColumnIndexOrThrow("primaryKey"));
          _item.modificationTimeStamp = _cursor.getLong(_cursor.getColumnIndexOrThrow("modificationTimeStamp"));
          _item.dashboard.isp = Columns.string(_cursor, "isp");
          _item.dashboard.hasBeenOptimized = Columns.flag(_cursor, "hasBeenOptimized");
          _item.dashboard.autoRun.enable = Columns.isTrue(_cursor, "enable");
          _result.add(_item);
        }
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
