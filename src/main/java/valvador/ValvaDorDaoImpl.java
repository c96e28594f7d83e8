package valvador;

import androidx.room.RoomDatabase;

/** ValvaDorDao on the app's Room database (hand-written in the form Room generates). */
@SuppressWarnings("unused")
public final class ValvaDorDaoImpl implements ValvaDorDao {
  private final RoomDatabase __db;

  public ValvaDorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
