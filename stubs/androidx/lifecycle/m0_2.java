package androidx.lifecycle;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Objects;

/**
 * Stand-in for a shrunk helper class: each member hands on to Room's DBUtil and CursorUtil, or to
 * Objects.requireNonNull.
 */
public final class m0_2 {
    private m0_2() {
    }

    public static Cursor B(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static int u(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void h(Object value) {
        Objects.requireNonNull(value);
    }
}
