/*
 * Reads people together with the devices that point at them and writes both tables, using its own
 * PersonDaoImpl and DeviceDaoImpl over the same database. Writes run through write in one
 * transaction, so replacing people and devices commits or rolls back as a whole. Every read goes
 * through query, which walks the matching Person rows and asks the device DAO for the rows bound
 * to each person's id.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zenlafen.plume.domain.entity.device.Device;
import com.zenlafen.plume.domain.entity.person.Person;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * PersonWithDevicesDao on the app's Room database (hand-written in the form Room generates for a
 * relation): each person is read with the Device rows whose personId is its id, in one transaction.
 */
public final class PersonWithDevicesDaoImpl implements PersonWithDevicesDao {
  private final RoomDatabase __db;

  private final PersonDaoImpl __personDao;

  private final DeviceDaoImpl __deviceDao;

  public PersonWithDevicesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__personDao = new PersonDaoImpl(__db);
    this.__deviceDao = new DeviceDaoImpl(__db);
  }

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
  public void insertAll(final List<Person> persons) {
    write(() -> __personDao.upsert(persons));
  }

  @Override
  public void replaceAll(final List<Person> persons, final List<Device> devices) {
    write(() -> {
      // Devices are cleared before people are deleted and inserted only after people are stored,
      // so at no step inside the transaction does a device row sit without its person.
      __deviceDao.clear();
      __personDao.deleteAll();
      __personDao.upsert(persons);
      __deviceDao.insertList(devices);
    });
  }

  @Override
  public Flowable<List<PersonWithDevices>> getAll() {
    // Emits a fresh list on subscribe and again whenever Room reports a change to Person or
    // Device, keeping only the latest list under backpressure.
    return RoomRx.flowable(__db, new String[] {"Person", "Device"}, () -> query(null));
  }

  @Override
  public Single<List<PersonWithDevices>> getAllOnce() {
    return Single.fromCallable(() -> query(null));
  }

  @Override
  public Maybe<PersonWithDevices> findPersonWithDevices(final String id) {
    return Maybe.fromCallable(() -> {
      // A null id becomes an empty string so the filtered query runs instead of the one for every
      // person; only the first match is emitted, and no match completes the Maybe empty.
      List<PersonWithDevices> found = query(id == null ? "" : id);
      return found.isEmpty() ? null : found.get(0);
    });
  }

  private List<PersonWithDevices> query(String id) {
    // The transaction keeps the person rows and the per-person device queries on one consistent
    // view of both tables.
    __db.beginTransaction();
    try {
      final RoomSQLiteQuery _statement = id == null
          ? RoomSQLiteQuery.acquire("SELECT * FROM Person", 0)
          : RoomSQLiteQuery.acquire("SELECT * FROM Person WHERE id = ?", 1);
      if (id != null) {
        _statement.bindString(1, id);
      }
      final List<PersonWithDevices> _result = new ArrayList<>();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        while (_cursor.moveToNext()) {
          Person person = PersonDaoImpl.read(_cursor);
          _result.add(new PersonWithDevices(person, __deviceDao.query("SELECT * FROM Device WHERE personId = ?", person.getId())));
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
