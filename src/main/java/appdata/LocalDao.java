/*
 * Holds one Room database and builds from it the four statements used on two tables: insert
 * adapters for appList (kind 0) and NotificationList (kind 1), a per-package appList delete, and a
 * delete of all notifications.
 */
package appdata;

import androidx.room.RoomDatabase;

public final class LocalDao {
    public final AppListInsertAdapter appInsertAdapter;
    public final AppListInsertAdapter notificationInsertAdapter;
    public final DeleteStatement deleteAppList;
    public final DeleteStatement deleteStatement;
    /**
     * QueryCallable reads this field to run its queries.
     */
    public final RoomDatabase database;

    public LocalDao(RoomDatabase database) {
        this.database = database;
        this.appInsertAdapter = new AppListInsertAdapter(database, 0);
        this.notificationInsertAdapter = new AppListInsertAdapter(database, 1);
        this.deleteAppList = new DeleteStatement(database, 0);
        this.deleteStatement = new DeleteStatement(database, 1);
    }
}
