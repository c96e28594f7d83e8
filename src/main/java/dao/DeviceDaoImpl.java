/*
 * Keeps each device of the location in one wide Device row. The insertion adapter flattens a
 * Device, its health, three bandwidth periods, freeze, access zone, kind, custom type and
 * quarantine into 71 bound columns. read rebuilds them and makes a nested object only when its key
 * columns are not NULL. All writes go through write, which wraps the change in a transaction, and
 * all reads go through query, which runs one SELECT and maps each row with read. insertAll,
 * saveFreeze, getAll and findByMac wrap these calls in Rx sources, so they do nothing until
 * subscribed. saveFreeze rewrites only the 12 freeze columns of one row, using the same freeze
 * binder as the insert.
 */
package dao;

import static dao.Columns.bind;
import static dao.Columns.bindJson;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.device.AccessZone;
import com.zenlafen.plume.domain.entity.device.Bandwidth;
import com.zenlafen.plume.domain.entity.device.ConsumptionPeriod;
import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.device.DeviceKind;
import com.zenlafen.plume.domain.entity.device.DeviceType;
import com.zenlafen.plume.domain.entity.device.Password;
import com.zenlafen.plume.domain.entity.node.Health;
import com.zenlafen.plume.domain.entity.node.LeafToRoot;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/** DeviceDao on the app's Room database (hand-written in the form Room generates). */
public final class DeviceDaoImpl implements DeviceDao {
  /**
   * Generic types for the JSON list columns. DEVICES holds a whole device list inside an access
   * zone's column.
   */
  private static final Type LEAF_TO_ROOT = new TypeToken<List<LeafToRoot>>() {}.getType();
  private static final Type ALERTS = new TypeToken<List<Alert>>() {}.getType();
  private static final Type PASSWORDS = new TypeToken<ArrayList<Password>>() {}.getType();
  private static final Type DEVICES = new TypeToken<List<Device>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfSaveFreeze;

  public DeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the whole row is replaced, so every column, freeze and quarantine
        // included, comes from the new device.
        return "INSERT OR REPLACE INTO `Device` (`mac`,`hostName`,`icon`,`ip`,`nickname`,`connectionStateChangeAt`,`channel`,`freqBand`,`roomId`,`device_name`,`connectionState`,`vapType`,`networkId`,`leafToRoot`,`alerts`,`accessZoneType`,`keyId`,`medium`,`personId`,`locallyAdministeredMac`,`category`,`brand`,`model`,`plumeTypeIdentified`,`customerTypeIdentified`,`score`,`status`,"
            + "`daily_download`,`daily_downloadUnits`,`daily_upload`,`daily_uploadUnits`,`weekly_download`,`weekly_downloadUnits`,`weekly_upload`,`weekly_uploadUnits`,`monthly_download`,`monthly_downloadUnits`,`monthly_upload`,`monthly_uploadUnits`,"
            + Columns.FREEZE + ",`access_zone_id`,`type`,`description`,`keys`,`accessibleDevicesDecorated`,`accessibleDevices`,"
            + "`device_kind_category`,`device_kind_brand`,`device_kind_model`,`source`,`confidence`,`stationary`,`custom_type_category`,`custom_type_brand`,`custom_type_model`,`custom_type_type_identified`,"
            + Columns.QUARANTINE + ") VALUES (" + Columns.placeholders(71) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // Indexes follow the column list: 1 to 25 are device fields, 26 and 27 health, 28 to 39
        // the three periods, 40 to 51 the freeze, 52 to 57 the access zone, 58 to 63 the kind, 64
        // to 67 the custom type and 68 to 71 the quarantine.
        stmt.bindString(1, value.getMac());
        Columns.bind(stmt, 2, value.getHostName());
        Columns.bind(stmt, 3, value.getIcon());
        Columns.bind(stmt, 4, value.getIp());
        Columns.bind(stmt, 5, value.getNickname());
        Columns.bind(stmt, 6, value.getConnectionStateChangeAt());
        // The channel is bound as a plain long, with no NULL case.
        stmt.bindLong(7, value.getChannel());
        Columns.bind(stmt, 8, value.getFreqBand());
        Columns.bind(stmt, 9, value.getRoomId());
        // A device that Gson made without a name (and no nickname) is stored with the empty name the class starts with.
        final String _name = value.getName();
        stmt.bindString(10, _name == null ? "" : _name);
        Columns.bind(stmt, 11, value.getConnectionState());
        Columns.bind(stmt, 12, value.getVapType());
        Columns.bind(stmt, 13, value.getNetworkId());
        bindJson(stmt, 14, value.getLeafToRoot());
        bindJson(stmt, 15, value.getAlerts());
        Columns.bind(stmt, 16, value.getAccessZoneType());
        // The key id is widened to long; a missing one binds NULL.
        Columns.bind(stmt, 17, value.getKeyId() == null ? null : value.getKeyId().longValue());
        Columns.bind(stmt, 18, value.getMedium());
        Columns.bind(stmt, 19, value.getPersonId());
        Columns.bind(stmt, 20, value.getLocallyAdministeredMac());
        Columns.bind(stmt, 21, value.getCategory());
        Columns.bind(stmt, 22, value.getBrand());
        Columns.bind(stmt, 23, value.getModel());
        Columns.bind(stmt, 24, value.getPlumeTypeIdentified());
        Columns.bind(stmt, 25, value.getCustomerTypeIdentified());
        Health health = value.getHealth();
        // Health is split into score and status, and read rebuilds it when either one is not NULL.
        Columns.bind(stmt, 26, health == null ? null : (double) health.getScore());
        Columns.bind(stmt, 27, health == null ? null : health.getStatus());
        Bandwidth bandwidth = value.getBandwidth();
        // Each period takes four columns from this index. A missing bandwidth or period leaves all
        // four NULL.
        bindPeriod(stmt, 28, bandwidth == null ? null : bandwidth.getDaily());
        bindPeriod(stmt, 32, bandwidth == null ? null : bandwidth.getWeekly());
        bindPeriod(stmt, 36, bandwidth == null ? null : bandwidth.getMonthly());
        // The freeze fills 40 to 51 in the order of Columns.FREEZE.
        Columns.bindFreeze(stmt, 40, value.getFreeze());
        AccessZone zone = value.getAccessZone();
        // A zone with no id still writes its other columns. read rebuilds the zone when either the
        // id or the type column (53) is not NULL.
        Columns.bind(stmt, 52, zone == null || zone.getId() == null ? null : zone.getId().longValue());
        Columns.bind(stmt, 53, zone == null ? null : zone.getType());
        Columns.bind(stmt, 54, zone == null ? null : zone.getDescription());
        bindJson(stmt, 55, zone == null ? null : zone.getKeys());
        bindJson(stmt, 56, zone == null ? null : zone.getAccessibleDevicesDecorated());
        bindJson(stmt, 57, zone == null ? null : zone.getAccessibleDevices());
        DeviceKind kind = value.getKind();
        Columns.bind(stmt, 58, kind == null ? null : kind.getCategory());
        Columns.bind(stmt, 59, kind == null ? null : kind.getBrand());
        Columns.bind(stmt, 60, kind == null ? null : kind.getModel());
        Columns.bind(stmt, 61, kind == null ? null : kind.getSource());
        Columns.bind(stmt, 62, kind == null ? null : (double) kind.getConfidence());
        Columns.bind(stmt, 63, kind == null ? null : kind.getStationary());
        DeviceType type = value.getType();
        Columns.bind(stmt, 64, type == null ? null : type.getCategory());
        Columns.bind(stmt, 65, type == null ? null : type.getBrand());
        Columns.bind(stmt, 66, type == null ? null : type.getModel());
        Columns.bind(stmt, 67, type == null ? null : type.getTypeIdentified());
        // The quarantine fills the last four columns, 68 to 71.
        Columns.bindQuarantine(stmt, 68, value.getQuarantine());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Device";
      }
    };
    this.__preparedStmtOfSaveFreeze = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Turns the FREEZE list into "`isFrozen` = ?,`timeTemplates` = ?, ... `expiresAt` = ?"
        // followed by the mac condition. That gives 12 placeholders for bindFreeze and a 13th for
        // the MAC.
        return "UPDATE Device SET " + Columns.FREEZE.replace("`,", "` = ?,") + " = ? WHERE mac = ?";
      }
    };
  }

  private static void bindPeriod(SupportSQLiteStatement stmt, int index, ConsumptionPeriod period) {
    // A null period binds four NULLs, and period() reads the NULL download as no period.
    Columns.bind(stmt, index, period == null ? null : (double) period.getDownload());
    Columns.bind(stmt, index + 1, period == null ? null : period.getDownloadUnits());
    Columns.bind(stmt, index + 2, period == null ? null : (double) period.getUpload());
    Columns.bind(stmt, index + 3, period == null ? null : period.getUploadUnits());
  }

  private static ConsumptionPeriod period(Cursor c, String prefix) {
    Double download = Columns.real(c, prefix + "_download");
    // The download column alone decides whether the period exists; a missing upload then reads as
    // 0.
    if (download == null) {
      return null;
    }
    ConsumptionPeriod period = new ConsumptionPeriod();
    period.setDownload(download.floatValue());
    period.setDownloadUnits(Columns.enumOf(ConsumptionPeriod.DataUnit.class, c, prefix + "_downloadUnits"));
    Double upload = Columns.real(c, prefix + "_upload");
    period.setUpload(upload == null ? 0f : upload.floatValue());
    period.setUploadUnits(Columns.enumOf(ConsumptionPeriod.DataUnit.class, c, prefix + "_uploadUnits"));
    return period;
  }

  private void write(Runnable change) {
    // Runs inside a transaction. Any exception from change skips setTransactionSuccessful, so
    // endTransaction rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      change.run();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Device device) {
    write(() -> __insertionAdapterOfDevice.insert(device));
  }

  @Override
  public Completable insertAll(final List<Device> devices) {
    // Nothing is written until the Completable is subscribed, and the write then runs on the
    // subscribing thread.
    return Completable.fromAction(() -> insertList(devices));
  }

  /**
   * Inserts all the devices in one transaction, so a failure keeps none of them.
   */
  void insertList(final List<Device> devices) {
    write(() -> __insertionAdapterOfDevice.insert(devices));
  }

  @Override
  public void replaceAll(final List<Device> devices) {
    // The delete and the insert share one transaction. If inserting fails, the delete is rolled
    // back and the old devices stay.
    write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        // The shared statement is released in finally before the insert runs, so it goes back even
        // if the delete throws.
        __preparedStmtOfClear.release(_stmt);
      }
      __insertionAdapterOfDevice.insert(devices);
    });
  }

  @Override
  public void clear() {
    write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfClear.release(_stmt);
      }
    });
  }

  @Override
  public Completable saveFreeze(final Device device) {
    // Nothing runs until subscription. The freeze columns are bound from index 1 and the MAC at
    // 13, matching the UPDATE. A device with no freeze has all twelve columns set to NULL, and a
    // MAC with no row changes nothing.
    return Completable.fromAction(() -> write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfSaveFreeze.acquire();
      try {
        Columns.bindFreeze(_stmt, 1, device.getFreeze());
        _stmt.bindString(13, device.getMac());
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfSaveFreeze.release(_stmt);
      }
    }));
  }

  @Override
  public Single<List<Device>> getAll() {
    return Single.fromCallable(() -> query("SELECT * FROM Device", null));
  }

  @Override
  public Flowable<List<Device>> getAllFlowable() {
    return RoomRx.flowable(__db, new String[] {"Device"}, () -> query("SELECT * FROM Device", null));
  }

  @Override
  public Maybe<Device> findByMac(final String mac) {
    // The callable returns null when no row matches, and the Maybe then completes empty.
    return Maybe.fromCallable(() -> first(query("SELECT * FROM Device WHERE mac = ?", mac)));
  }

  @Override
  public Flowable<Device> findFlowableByMac(final String mac) {
    // Each run yields a list. Empty lists are filtered out, so nothing is emitted while the device
    // is absent, and each non-empty result gives its first row.
    return RoomRx.flowable(__db, new String[] {"Device"}, () -> query("SELECT * FROM Device WHERE mac = ?", mac))
        .filter(devices -> !devices.isEmpty())
        .map(devices -> devices.get(0));
  }

  @Override
  public Single<Device> get(final String mac) {
    // An empty Maybe becomes a NoSuchElementException error in the Single.
    return findByMac(mac).toSingle();
  }

  private static Device first(List<Device> devices) {
    return devices.isEmpty() ? null : devices.get(0);
  }

  /** The devices that a query of Device rows answers; one argument at most, bound as text. */
  List<Device> query(String sql, String argument) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
    if (argument != null) {
      _statement.bindString(1, argument);
    }
    // The cursor and the statement are closed and released in finally, even if read throws on a
    // row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Device> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  static Device read(Cursor c) {
    // mac and channel are read without NULL checks, since the insert binds them as plain values.
    final Device device = new Device(c.getString(c.getColumnIndexOrThrow("mac")));
    device.setHostName(Columns.string(c, "hostName"));
    device.setIcon(Columns.string(c, "icon"));
    device.setIp(Columns.string(c, "ip"));
    device.setNickname(Columns.string(c, "nickname"));
    device.setConnectionStateChangeAt(Columns.date(c, "connectionStateChangeAt"));
    device.setChannel(c.getInt(c.getColumnIndexOrThrow("channel")));
    device.setFreqBand(Columns.string(c, "freqBand"));
    device.setRoomId(Columns.string(c, "roomId"));
    // device_name is read without a NULL check; the insert never binds NULL there.
    device.setName(c.getString(c.getColumnIndexOrThrow("device_name")));
    device.setConnectionState(Columns.enumOf(SummaryResponse.ConnectionState.class, c, "connectionState"));
    device.setVapType(Columns.string(c, "vapType"));
    device.setNetworkId(Columns.string(c, "networkId"));
    device.setLeafToRoot(Columns.json(c, "leafToRoot", LEAF_TO_ROOT));
    device.setAlerts(Columns.json(c, "alerts", ALERTS));
    device.setAccessZoneType(Columns.enumOf(AccessZone.Type.class, c, "accessZoneType"));
    device.setKeyId(Columns.integer(c, "keyId"));
    device.setMedium(Columns.enumOf(Device.Medium.class, c, "medium"));
    device.setPersonId(Columns.string(c, "personId"));
    // Unlike isTrue, flags stay null when the column is NULL, so an unknown flag is kept apart
    // from false.
    device.setLocallyAdministeredMac(Columns.flag(c, "locallyAdministeredMac"));
    device.setCategory(Columns.string(c, "category"));
    device.setBrand(Columns.string(c, "brand"));
    device.setModel(Columns.string(c, "model"));
    device.setPlumeTypeIdentified(Columns.flag(c, "plumeTypeIdentified"));
    device.setCustomerTypeIdentified(Columns.flag(c, "customerTypeIdentified"));
    Double score = Columns.real(c, "score");
    Health.Status status = Columns.enumOf(Health.Status.class, c, "status");
    // Health is rebuilt when either column is set, and a missing score then reads as 0.
    if (score != null || status != null) {
      Health health = new Health();
      health.setScore(score == null ? 0f : score.floatValue());
      health.setStatus(status);
      device.setHealth(health);
    }
    ConsumptionPeriod daily = period(c, "daily");
    ConsumptionPeriod weekly = period(c, "weekly");
    ConsumptionPeriod monthly = period(c, "monthly");
    // Bandwidth is set only if at least one period exists; the missing periods stay null inside
    // it.
    if (daily != null || weekly != null || monthly != null) {
      device.setBandwidth(new Bandwidth(daily, weekly, monthly));
    }
    // Freeze and quarantine are read through Columns, which takes a NULL leading flag column to
    // mean the object is absent.
    device.setFreeze(Columns.freeze(c));
    // The `type` column here is the access zone's type (index 53), not the device type, which
    // lives in the custom_type columns.
    if (Columns.number(c, "access_zone_id") != null || Columns.integer(c, "type") != null) {
      AccessZone zone = new AccessZone();
      zone.setId(Columns.integer(c, "access_zone_id"));
      zone.setType(Columns.enumOf(AccessZone.Type.class, c, "type"));
      zone.setDescription(Columns.string(c, "description"));
      zone.setKeys(Columns.json(c, "keys", PASSWORDS));
      zone.setAccessibleDevicesDecorated(Columns.json(c, "accessibleDevicesDecorated", DEVICES));
      zone.setAccessibleDevices(Columns.json(c, "accessibleDevices", Columns.STRING_LIST));
      device.setAccessZone(zone);
    }
    // The kind is rebuilt when its category or its source is set. Confidence then defaults to 0
    // and stationary to false.
    if (Columns.string(c, "device_kind_category") != null || Columns.string(c, "source") != null) {
      DeviceKind kind = new DeviceKind();
      kind.setCategory(Columns.string(c, "device_kind_category"));
      kind.setBrand(Columns.string(c, "device_kind_brand"));
      kind.setModel(Columns.string(c, "device_kind_model"));
      kind.setSource(Columns.string(c, "source"));
      Double confidence = Columns.real(c, "confidence");
      kind.setConfidence(confidence == null ? 0f : confidence.floatValue());
      kind.setStationary(Columns.isTrue(c, "stationary"));
      device.setKind(kind);
    }
    // The custom type is rebuilt only when its identified flag is not NULL; the insert leaves that
    // flag NULL when the device has no type.
    if (Columns.flag(c, "custom_type_type_identified") != null) {
      device.setType(new DeviceType(Columns.string(c, "custom_type_category"), Columns.string(c, "custom_type_brand"),
          Columns.string(c, "custom_type_model"), Columns.isTrue(c, "custom_type_type_identified")));
    }
    device.setQuarantine(Columns.quarantine(c));
    return device;
  }
}
