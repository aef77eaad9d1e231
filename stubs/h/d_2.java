package h;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in for a shrunk name of Room's SharedSQLiteStatement: n() gives its SQL.
 */
public abstract class d_2 extends SharedSQLiteStatement {
    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract String n();

    @Override
    protected final String createQuery() {
        return n();
    }
}
