package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open helper callback under the name the app's Room database code uses. a_2 is the
 * database's schema delegate: a creates all tables, b drops them, c runs on create, d on open,
 * f before a migration, e after it, and g checks the schema found against the one expected,
 * answering b_2 (valid or not, with what was expected and found).
 */
public class h_2 extends RoomOpenHelper {
    public h_2(androidx.room.a_2 configuration, h_2.a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(q1.b_2 db);

        public abstract void b(q1.b_2 db);

        public abstract void c(q1.b_2 db);

        public abstract void d(q1.b_2 db);

        public abstract void e(q1.b_2 db);

        public abstract void f(q1.b_2 db);

        public abstract h_2.b_2 g(q1.b_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new q1.b_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new q1.b_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new q1.b_2(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new q1.b_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e(new q1.b_2(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new q1.b_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new q1.b_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
