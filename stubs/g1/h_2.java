package g1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for a shrunk statement wrapper: each member binds one value of a SupportSQLiteStatement.
 */
public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void l(int index, long value) {
        statement.bindLong(index, value);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public void u(int index) {
        statement.bindNull(index);
    }

    public void D(byte[] value, int index) {
        statement.bindBlob(index, value);
    }
}
