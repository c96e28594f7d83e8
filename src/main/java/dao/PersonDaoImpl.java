/*
 * Stores, updates, deletes and reads the Person table through Room, and lends its row mapping and
 * transaction-free write steps to PersonWithDevicesDaoImpl. COLUMNS, COLUMN_COUNT and bindPerson
 * fix one parameter layout that both the insert and the update statements use, and read maps a
 * cursor row back the other way. The public writes go through write, which wraps one change in a
 * transaction, while upsert and deleteAll open none and rely on the caller's. getAll runs its
 * query only when the returned Single is subscribed.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlafen.plume.domain.entity.person.Person;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * PersonDao on the app's Room database (hand-written in the form Room generates). A stored person
 * is updated in place, not replaced, so the devices that point at it keep their personId.
 */
public final class PersonDaoImpl implements PersonDao {
  static final String COLUMNS = "`id`,`nickname`,`imageId`,`primaryDevice`,`assignedDevices`,`homeAwayNotification`,`secureAndProtect`,`iotProtect`,"
      + Columns.QUARANTINE + "," + Columns.FREEZE;

  /**
   * Must equal the number of columns in COLUMNS; bindQuarantine starts at 9 and bindFreeze at 13,
   * so the quarantine values take parameters 9 to 12 and the freeze values fill from 13 up to this
   * count.
   */
  private static final int COLUMN_COUNT = 24;

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Person> __insertionAdapterOfPerson;

  private final EntityDeletionOrUpdateAdapter<Person> __updateAdapterOfPerson;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeletePerson;

  public PersonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerson = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns an insert of an id already stored into a no-op that returns -1, which
        // upsert uses to switch to an update.
        return "INSERT OR IGNORE INTO `Person` (" + COLUMNS + ") VALUES (" + Columns.placeholders(COLUMN_COUNT) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
      }
    };
    this.__updateAdapterOfPerson = new EntityDeletionOrUpdateAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // Replacing each backtick-comma turns the column list into assignments, e.g.
        // "`id`,`nickname`" becomes "`id` = ?,`nickname` = ?", and the trailing " = ?" covers the
        // last column; the WHERE id is parameter COLUMN_COUNT + 1, after all the SET values.
        return "UPDATE OR ABORT `Person` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
        stmt.bindString(COLUMN_COUNT + 1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Person";
      }
    };
    this.__preparedStmtOfDeletePerson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Person WHERE id = ?";
      }
    };
  }

  static void bindPerson(SupportSQLiteStatement stmt, Person value) {
    stmt.bindString(1, value.getId());
    Columns.bind(stmt, 2, value.getNickname());
    Columns.bind(stmt, 3, value.getImageId());
    Columns.bind(stmt, 4, value.getPrimaryDevice());
    Columns.bindJson(stmt, 5, value.getAssignedDevices());
    Columns.bind(stmt, 6, value.getHomeAwayNotification());
    Columns.bind(stmt, 7, value.getSecureAndProtect());
    Columns.bind(stmt, 8, value.getIotProtect());
    Columns.bindQuarantine(stmt, 9, value.getQuarantine());
    Columns.bindFreeze(stmt, 13, value.getFreeze());
  }

  static Person read(Cursor c) {
    final Person person = new Person(c.getString(c.getColumnIndexOrThrow("id")));
    person.setNickname(Columns.string(c, "nickname"));
    person.setImageId(Columns.string(c, "imageId"));
    person.setPrimaryDevice(Columns.string(c, "primaryDevice"));
    person.setAssignedDevices(Columns.json(c, "assignedDevices", Columns.STRING_LIST));
    person.setHomeAwayNotification(Columns.flag(c, "homeAwayNotification"));
    person.setSecureAndProtect(Columns.flag(c, "secureAndProtect"));
    person.setIotProtect(Columns.flag(c, "iotProtect"));
    person.setQuarantine(Columns.quarantine(c));
    person.setFreeze(Columns.freeze(c));
    return person;
  }

  /** Adds the people not stored yet and updates the others in place, inside the caller's transaction. */
  void upsert(List<Person> persons) {
    for (Person person : persons) {
      // A repeated id inside the list is inserted the first time and updated the next, so the
      // later entry wins.
      if (__insertionAdapterOfPerson.insertAndReturnId(person) == -1L) {
        __updateAdapterOfPerson.handle(person);
      }
    }
  }

  /**
   * Opens no transaction of its own, so callers wrap it, as clear and replaceAll here and
   * PersonWithDevicesDaoImpl do.
   */
  void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      _stmt.executeUpdateDelete();
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Commits only if change returns normally; an exception leaves the transaction unmarked, so
   * endTransaction rolls it back and the exception reaches the caller.
   */
  private void write(Runnable change) {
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
  public void update(final Person person) {
    write(() -> __updateAdapterOfPerson.handle(person));
  }

  @Override
  public void deletePerson(final String id) {
    write(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePerson.acquire();
      try {
        // A null id binds NULL, and since id = NULL is never true in SQL, no row is deleted.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeletePerson.release(_stmt);
      }
    });
  }

  @Override
  public void clear() {
    write(this::deleteAll);
  }

  @Override
  public void replaceAll(final List<Person> persons) {
    write(() -> {
      // Deleting first means every person in the list takes the insert path except repeated ids;
      // both steps share one transaction, so a failure keeps the old rows.
      deleteAll();
      upsert(persons);
    });
  }

  @Override
  public Single<List<Person>> getAll() {
    return Single.fromCallable(this::query);
  }

  List<Person> query() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Person", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; rows come in cursor order, as the query has no ORDER BY.
      final List<Person> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
