package androidx.room;

import android.content.Context;

/**
 * The database configuration under the name the app's Room database code uses: a makes the SQLite
 * open helper, b is the context, c the database file name. It wraps the Room runtime's
 * DatabaseConfiguration that Room hands to the database when it builds it.
 */
public final class a_2 {
    public final DatabaseConfiguration configuration;
    public final q1.c_2.Factory a;
    public final Context b;
    public final String c;

    public a_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new q1.c_2.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
