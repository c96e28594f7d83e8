package q1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The SQLite open helper under the name the app's Room database code uses: J0 opens the writable
 * database. b_2 is its configuration (built from the context, the file name and the callback) and
 * Factory makes a helper from one, both on the Room runtime's SupportSQLiteOpenHelper.
 */
public final class c_2 {
    public final SupportSQLiteOpenHelper helper;

    public c_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public q1.b_2 J0() {
        return new q1.b_2(helper.getWritableDatabase());
    }

    public static final class b_2 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        b_2(SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        public static Builder a(Context context) {
            return new Builder(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        public static final class Builder {
            private final SupportSQLiteOpenHelper.Configuration.Builder builder;

            Builder(SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            public Builder c(String name) {
                builder.name(name);
                return this;
            }

            public Builder b(SupportSQLiteOpenHelper.Callback callback) {
                builder.callback(callback);
                return this;
            }

            public b_2 a() {
                return new b_2(builder.build());
            }
        }
    }

    public static final class Factory {
        private final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public c_2 a(b_2 configuration) {
            return new c_2(factory.create(configuration.configuration));
        }
    }
}
