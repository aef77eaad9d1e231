package c1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for a shrunk name of Room's EntityInsertionAdapter: n() gives its SQL and u() binds
 * an entity through a g1.h_2 statement.
 */
public abstract class h_2 extends EntityInsertionAdapter<Object> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    public abstract String n();

    public abstract void u(g1.h_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return n();
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        u(new g1.h_2(statement), entity);
    }
}
