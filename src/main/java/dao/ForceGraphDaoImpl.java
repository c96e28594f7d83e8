/*
 * Caches a single topology graph row in SQLite through Room and reads it back as a ForceGraph.
 * insert writes the row inside a transaction, getAll maps the first row of the table back into an
 * entity, and clear empties the table; edges and vertices go to and from JSON text through Columns
 * helpers. insert and getAll do nothing until their Rx result is subscribed, while clear runs at
 * once on the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonElement;
import com.zenlafen.plume.domain.entity.homefacade.ForceGraph;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/** ForceGraphDao on the app's Room database (hand-written in the form Room generates). */
public final class ForceGraphDaoImpl implements ForceGraphDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ForceGraph> __insertionAdapterOfForceGraph;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ForceGraphDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE keyed on primaryKey means a second insert with the same key overwrites the
    // stored graph rather than failing.
    this.__insertionAdapterOfForceGraph = new EntityInsertionAdapter<ForceGraph>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ForceGraph` (`primaryKey`,`edges`,`vertices`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForceGraph value) {
        stmt.bindLong(1, value.getPrimaryKey());
        Columns.bindJson(stmt, 2, value.getEdges());
        Columns.bindJson(stmt, 3, value.getVertices());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ForceGraph";
      }
    };
  }

  @Override
  public Completable insert(final ForceGraph forceGraph) {
    return Completable.fromAction(() -> {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in the
      // finally rolls the write back and the Completable signals the error.
      __db.beginTransaction();
      try {
        __insertionAdapterOfForceGraph.insert(forceGraph);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Maybe<ForceGraph> getAll() {
    return Maybe.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ForceGraph LIMIT 1", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // An empty table yields null, which Maybe.fromCallable turns into completion without a
        // value.
        if (!_cursor.moveToFirst()) {
          return null;
        }
        final ForceGraph _result = new ForceGraph();
        _result.setPrimaryKey(_cursor.getInt(_cursor.getColumnIndexOrThrow("primaryKey")));
        _result.setEdges(Columns.<JsonElement>json(_cursor, "edges", JsonElement.class));
        _result.setVertices(Columns.<JsonElement>json(_cursor, "vertices", JsonElement.class));
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally after it
    // ends, so it is returned even when the delete throws.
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
}
