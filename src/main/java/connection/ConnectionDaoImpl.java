package connection;

import androidx.room.RoomDatabase;

/** ConnectionDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class ConnectionDaoImpl implements ConnectionDao {
  private final RoomDatabase __db;

  public ConnectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
