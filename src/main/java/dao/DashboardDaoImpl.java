/*
 * Writes the dashboard row with an INSERT OR REPLACE of 24 columns and reads every row back as a
 * Flowable. Reading rebuilds the nested dashboard, the latest speed test and the three period
 * charts. The fixed columns take indexes 1 to 9, and each period takes five more through
 * periodColumns and bindPeriod: day from 10, week from 15, month from 20. The column list and the
 * bind indexes must therefore change together. Reading goes by column name, and readPeriod undoes
 * bindPeriod's flattening.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.zenlafen.plume.data.model.entity.ActiveDeviceInfo;
import com.zenlafen.plume.data.model.entity.Bandwidth;
import com.zenlafen.plume.data.model.entity.Chart;
import com.zenlafen.plume.data.model.entity.DashboardResponse;
import com.zenlafen.plume.data.model.entity.DeviceConsumption;
import com.zenlafen.plume.data.model.entity.PeriodChart;
import com.zenlafen.plume.data.model.entity.SpeedLevel;
import com.zenlafen.plume.data.model.entity.SpeedTestResult;

import java.lang.reflect.Type;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * DashboardDao on the app's Room database (hand-written in the form Room generates). The row keeps
 * the dashboard's ISP, optimization flag and auto-run switch, its latest speed test and 24 h / 7 d / 30 d
 * charts, and when it was fetched.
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
        // With 9 fixed columns and 3 periods of 5, the placeholder count is 9 + 15 = 24. A new
        // column means raising this number, the list and a bind index together.
        return "INSERT OR REPLACE INTO `DashboardResponse` (`primaryKey`,`modificationTimeStamp`,`isp`,`hasBeenOptimized`,`enable`,"
            + "`download`,`upload`,`timestamp`,`speedLevel`," + periodColumns("day") + "," + periodColumns("week") + ","
            + periodColumns("month") + ") VALUES (" + Columns.placeholders(24) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardResponse value) {
        // The key and the modification time are bound as plain longs, with no NULL case.
        stmt.bindLong(1, value.primaryKey);
        stmt.bindLong(2, value.modificationTimeStamp);
        Columns.bind(stmt, 3, value.dashboard.isp);
        Columns.bind(stmt, 4, value.dashboard.hasBeenOptimized);
        Columns.bind(stmt, 5, value.dashboard.autoRun.enable);
        // The latest test and the three periods' charts.
        SpeedTestResult mostRecent = value.dashboard.mostRecent;
        // Speeds are widened to double for a REAL column, and a missing speed binds NULL.
        Columns.bind(stmt, 6, mostRecent.download == null ? null : mostRecent.download.doubleValue());
        Columns.bind(stmt, 7, mostRecent.upload == null ? null : mostRecent.upload.doubleValue());
        Columns.bind(stmt, 8, mostRecent.timestamp);
        Columns.bind(stmt, 9, mostRecent.speedLevel);
        // Each period starts five indexes after the one before it, in the same order as the column
        // list.
        bindPeriod(stmt, 10, value.day);
        bindPeriod(stmt, 15, value.week);
        bindPeriod(stmt, 20, value.month);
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
    // The insert runs in its own transaction. A throw skips setTransactionSuccessful, so
    // endTransaction rolls the insert back.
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
    // The query and cursor are made on each run of the callable and released in finally, even if a
    // row fails to read.
    return RoomRx.flowable(__db, new String[] {"DashboardResponse"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardResponse", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<DashboardResponse> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DashboardResponse _item = new DashboardResponse();
          // Columns are looked up by name, so their position in the table does not matter when
          // reading.
          _item.primaryKey = _cursor.getInt(_cursor.getColumnIndexOrThrow("primaryKey"));
          _item.modificationTimeStamp = _cursor.getLong(_cursor.getColumnIndexOrThrow("modificationTimeStamp"));
          _item.dashboard.isp = Columns.string(_cursor, "isp");
          // NULL flags read as false.
          _item.dashboard.hasBeenOptimized = Columns.isTrue(_cursor, "hasBeenOptimized");
          _item.dashboard.autoRun.enable = Columns.isTrue(_cursor, "enable");
          Double download = Columns.real(_cursor, "download");
          Double upload = Columns.real(_cursor, "upload");
          // Speeds come back narrowed to float, and NULL stays null.
          _item.dashboard.mostRecent.download = download == null ? null : download.floatValue();
          _item.dashboard.mostRecent.upload = upload == null ? null : upload.floatValue();
          _item.dashboard.mostRecent.timestamp = Columns.number(_cursor, "timestamp");
          _item.dashboard.mostRecent.speedLevel = Columns.enumOf(SpeedLevel.class, _cursor, "speedLevel");
          _item.day = readPeriod(_cursor, "day");
          _item.week = readPeriod(_cursor, "week");
          _item.month = readPeriod(_cursor, "month");
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  /**
   * Generic list types that the JSON chart and most-active columns read back into.
   */
  private static final Type CHARTS = new TypeToken<List<Chart>>() {}.getType();
  private static final Type DEVICES = new TypeToken<List<DeviceConsumption>>() {}.getType();

  /** A period's five columns: its chart, whether it has data, its most active devices and its total use. */
  private static String periodColumns(String period) {
    // For "day" this gives `daychart`,`dayhasData`,`daymostActive`,`daydownload`,`dayupload`,
    // which readPeriod reads back by the same prefix.
    return "`" + period + "chart`,`" + period + "hasData`,`" + period + "mostActive`,`" + period + "download`,`" + period + "upload`";
  }

  private static void bindPeriod(SupportSQLiteStatement stmt, int index, PeriodChart period) {
    Columns.bindJson(stmt, index, period.chart);
    Columns.bind(stmt, index + 1, period.hasData);
    Columns.bindJson(stmt, index + 2, period.devices == null ? null : period.devices.mostActive);
    // Without device info, the totals come from a fresh Bandwidth. The two total columns are cast
    // from primitives, so they are never bound NULL.
    Bandwidth total = period.devices == null ? new Bandwidth() : period.devices.totalConsumption;
    Columns.bind(stmt, index + 3, (double) total.download);
    Columns.bind(stmt, index + 4, (double) total.upload);
  }

  private static PeriodChart readPeriod(Cursor cursor, String period) {
    PeriodChart chart = new PeriodChart();
    chart.chart = Columns.json(cursor, period + "chart", CHARTS);
    chart.hasData = Columns.isTrue(cursor, period + "hasData");
    // Device info is always rebuilt, even when none was stored, and missing totals read back as 0.
    chart.devices = new ActiveDeviceInfo();
    chart.devices.mostActive = Columns.json(cursor, period + "mostActive", DEVICES);
    Double download = Columns.real(cursor, period + "download");
    Double upload = Columns.real(cursor, period + "upload");
    chart.devices.totalConsumption.download = download == null ? 0f : download.floatValue();
    chart.devices.totalConsumption.upload = upload == null ? 0f : upload.floatValue();
    return chart;
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The same shared-statement pattern as in insert: borrowed, run in a transaction, and released
    // in finally.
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
