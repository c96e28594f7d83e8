package dao;

import androidx.room.RoomDatabase;

/** RoomDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class RoomDaoImpl implements RoomDao {
  private final RoomDatabase __db;

  public RoomDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
