package devicetable;

import androidx.room.RoomDatabase;

/** DeviceTableDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class DeviceTableDaoImpl implements DeviceTableDao {
  private final RoomDatabase __db;

  public DeviceTableDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
