/*
 * Stores the location's pods in the Room table Node and reads them back, one Node per row. Writes
 * go through an insertion adapter and two shared delete statements, each run inside its own
 * transaction on the shared database. Reads go through query, which turns every cursor row into a
 * Node with read. bind and read mirror each other: enums are stored by ordinal, dates as epoch
 * milliseconds, lists as JSON and the health as two columns, so a change to one side needs the
 * same change on the other.
 */
package node;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.reflect.TypeToken;
import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.node.Health;
import com.zenlafen.plume.domain.entity.node.LeafToRoot;
import com.zenlafen.plume.domain.entity.node.Node;
import com.zenlafen.plume.domain.entity.summary.SummaryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import dao.RoomRx;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/** NodeDao on the app's Room database (hand-written in the form Room generates). */
public final class NodeDaoImpl implements NodeDao {
  /**
   * Gson type tokens keep the list element types, which a plain List class would lose when the
   * JSON columns are parsed back.
   */
  private static final Type LEAF_TO_ROOT = new TypeToken<List<LeafToRoot>>() {}.getType();
  private static final Type ALERTS = new TypeToken<List<Alert>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Node> __insertionAdapterOfNode;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNode;

  public NodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNode = new EntityInsertionAdapter<Node>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
        // failing, so writing a pod again updates it. The column order here sets the indexes that
        // bind uses.
        return "INSERT OR REPLACE INTO `Node` (`id`,`mac`,`ip`,`wanIp`,`ethernet1Mac`,`nickname`,`defaultName`,`firmwareVersion`,`channel`,`model`,`platformVersion`,`connectionState`,`connectionStateChangeAt`,`channel2g`,`channel5g`,`backhaulType`,`connectedDeviceCount`,`leafToRoot`,`alerts`,`claimedAt`,`radioMac24`,`radioMac50`,`radioMac50L`,`radioMac50U`,`isResidentialGateway`,`score`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        stmt.bindString(1, value.getId());
        bindString(stmt, 2, value.getMac());
        bindString(stmt, 3, value.getIp());
        bindString(stmt, 4, value.getWanIp());
        bindString(stmt, 5, value.getEthernet1Mac());
        bindString(stmt, 6, value.getNickname());
        bindString(stmt, 7, value.getDefaultName());
        bindString(stmt, 8, value.getFirmwareVersion());
        bindString(stmt, 9, value.getChannel());
        // Enums are stored by ordinal, so reordering the constants of Model, ConnectionState,
        // BackhaulType or Health.Status changes what rows already stored read back as.
        bindOrdinal(stmt, 10, value.getModel());
        bindString(stmt, 11, value.getPlatformVersion());
        bindOrdinal(stmt, 12, value.getConnectionState());
        bindDate(stmt, 13, value.getConnectionStateChangeAt());
        bindInt(stmt, 14, value.getChannel2g());
        bindInt(stmt, 15, value.getChannel5g());
        bindOrdinal(stmt, 16, value.getBackhaulType());
        stmt.bindDouble(17, value.getConnectedDeviceCount());
        bindString(stmt, 18, RoomRx.toJson(value.getLeafToRoot()));
        // A node that Gson made without alerts is stored with none, as the class starts with.
        final String _alerts = RoomRx.toJson(value.getAlerts());
        stmt.bindString(19, _alerts == null ? "[]" : _alerts);
        bindDate(stmt, 20, value.getClaimedAt());
        bindString(stmt, 21, value.getRadioMac24());
        bindString(stmt, 22, value.getRadioMac50());
        bindString(stmt, 23, value.getRadioMac50L());
        bindString(stmt, 24, value.getRadioMac50U());
        stmt.bindLong(25, value.isResidentialGateway() ? 1 : 0);
        Health health = value.getHealth();
        // With no health both columns are NULL, which read takes as no health at all.
        if (health == null) {
          stmt.bindNull(26);
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(26, health.getScore());
          bindOrdinal(stmt, 27, health.getStatus());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Node";
      }
    };
    this.__preparedStmtOfDeleteNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Node WHERE id = ?";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindInt(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindOrdinal(SupportSQLiteStatement stmt, int index, Enum<?> value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.ordinal());
    }
  }

  private static void bindDate(SupportSQLiteStatement stmt, int index, Date value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      // Dates are stored as epoch milliseconds, and date rebuilds them from the same value.
      stmt.bindLong(index, value.getTime());
    }
  }

  @Override
  public void insert(final Node node) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception ends the
    // transaction without that call, so nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNode.insert(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Node> nodes) {
    // A null list does nothing and opens no transaction. All nodes of a list share one
    // transaction, so a failure on any one of them leaves none written.
    if (nodes == null) {
      return;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNode.insert(nodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in finally, after
    // the transaction ends, so another caller can reuse it.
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

  @Override
  public Completable deleteNode(final String id) {
    // Nothing runs until the Completable is subscribed, and each subscription runs the delete
    // again.
    return Completable.fromCallable(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode.acquire();
      // A null id binds NULL, and in SQL id = NULL matches no row, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteNode.release(_stmt);
      }
    });
  }

  @Override
  public Single<List<Node>> getAll() {
    // The query runs on subscription and gives an empty list for an empty table.
    return Single.fromCallable(() -> query("SELECT * FROM Node", null));
  }

  @Override
  public Flowable<Node> findById(final String id) {
    // RoomRx.flowable is given the Node table and the lookup. Empty results are dropped, so an
    // unknown id emits nothing instead of failing, and only the first matching row is passed on.
    return RoomRx.flowable(__db, new String[] {"Node"}, () -> query("SELECT * FROM Node WHERE id = ?", id))
        .filter(nodes -> !nodes.isEmpty())
        .map(nodes -> nodes.get(0));
  }

  private List<Node> query(String sql, String argument) {
    // A null argument declares and binds no parameter, which suits the query without a
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
    if (argument != null) {
      _statement.bindString(1, argument);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list. The cursor and the query statement are closed and
      // released even when reading a row throws.
      final List<Node> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static Node read(Cursor c) {
    // Columns are looked up by name, so the column order of SELECT * does not matter, but a
    // missing column throws.
    final Node node = new Node(c.getString(c.getColumnIndexOrThrow("id")));
    node.setMac(string(c, "mac"));
    node.setIp(string(c, "ip"));
    node.setWanIp(string(c, "wanIp"));
    node.setEthernet1Mac(string(c, "ethernet1Mac"));
    node.setNickname(string(c, "nickname"));
    node.setDefaultName(string(c, "defaultName"));
    node.setFirmwareVersion(string(c, "firmwareVersion"));
    node.setChannel(string(c, "channel"));
    node.setModel(enumOf(Node.Model.values(), c, "model"));
    node.setPlatformVersion(string(c, "platformVersion"));
    node.setConnectionState(enumOf(SummaryResponse.ConnectionState.values(), c, "connectionState"));
    node.setConnectionStateChangeAt(date(c, "connectionStateChangeAt"));
    node.setChannel2g(integer(c, "channel2g"));
    node.setChannel5g(integer(c, "channel5g"));
    node.setBackhaulType(enumOf(Node.BackhaulType.values(), c, "backhaulType"));
    node.setConnectedDeviceCount(c.getDouble(c.getColumnIndexOrThrow("connectedDeviceCount")));
    node.setLeafToRoot(RoomRx.fromJson(string(c, "leafToRoot"), LEAF_TO_ROOT));
    List<Alert> alerts = RoomRx.fromJson(string(c, "alerts"), ALERTS);
    // A null alerts JSON reads as an empty list, matching what bind stores.
    node.setAlerts(alerts == null ? Collections.emptyList() : alerts);
    node.setClaimedAt(date(c, "claimedAt"));
    node.setRadioMac24(string(c, "radioMac24"));
    node.setRadioMac50(string(c, "radioMac50"));
    node.setRadioMac50L(string(c, "radioMac50L"));
    node.setRadioMac50U(string(c, "radioMac50U"));
    node.setResidentialGateway(c.getLong(c.getColumnIndexOrThrow("isResidentialGateway")) != 0);
    Health.Status status = enumOf(Health.Status.values(), c, "status");
    int scoreIndex = c.getColumnIndexOrThrow("score");
    // A Health is rebuilt when either column is set. A status with a NULL score gets score 0, and
    // a score with a NULL status keeps the status null. When both are NULL, setHealth is not
    // called.
    if (status != null || !c.isNull(scoreIndex)) {
      Health health = new Health();
      health.setScore(c.isNull(scoreIndex) ? 0f : c.getFloat(scoreIndex));
      health.setStatus(status);
      node.setHealth(health);
    }
    return node;
  }

  private static String string(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getString(i);
  }

  private static Integer integer(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getInt(i);
  }

  private static Date date(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : new Date(c.getLong(i));
  }

  private static <E> E enumOf(E[] values, Cursor c, String column) {
    Integer ordinal = integer(c, column);
    // The stored ordinal indexes the values array passed in, so a stored 2 with
    // Node.Model.values() gives the third constant.
    return ordinal == null ? null : values[ordinal];
  }
}
