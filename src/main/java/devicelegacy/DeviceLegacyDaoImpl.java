package devicelegacy;

import androidx.room.RoomDatabase;

/** DeviceLegacyDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class DeviceLegacyDaoImpl implements DeviceLegacyDao {
  private final RoomDatabase __db;

  public DeviceLegacyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
