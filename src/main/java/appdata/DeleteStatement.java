/*
 * Shared, reusable Room DELETE statement whose text depends on kind: 0 removes the appList rows
 * for one package, any other value empties NotificationList.
 */
package appdata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The package must be bound at position 1 before execution.
                return "DELETE FROM appList WHERE packages=?";
            default:
                // Has no placeholder, so nothing is bound.
                return "DELETE FROM NotificationList";
        }
    }

}
