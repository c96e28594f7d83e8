package primarydevice;

import androidx.room.RoomDatabase;

/** PrimaryDeviceDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class PrimaryDeviceDaoImpl implements PrimaryDeviceDao {
  private final RoomDatabase __db;

  public PrimaryDeviceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
