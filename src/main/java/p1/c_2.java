package p1;

import androidx.room.util.DBUtil;

/** Room's database utilities under the name the app's database code uses: a drops the FTS sync triggers. */
public final class c_2 {
    private c_2() {
    }

    public static void a(q1.b_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
