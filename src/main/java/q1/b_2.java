package q1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The open SQLite database under the name the app's Room database code uses: F runs a statement,
 * K0 runs a query, p1 tells whether a transaction is open. It works on the Room runtime's database.
 */
public final class b_2 {
    public final SupportSQLiteDatabase db;

    public b_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void F(String sql) {
        db.execSQL(sql);
    }

    public Cursor K0(String query) {
        return db.query(query);
    }

    public boolean p1() {
        return db.inTransaction();
    }
}
