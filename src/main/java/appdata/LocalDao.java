package appdata;

import c1.z_2;

/**
 * One statement object per table operation, all built on the same database.
 */
public final class LocalDao {
    public final AppListInsertAdapter appInsertAdapter;
    public final AppListInsertAdapter notificationInsertAdapter;
    public final DeleteStatement deleteAppList;
    public final DeleteStatement deleteStatement;
    public final z_2 database;

    public LocalDao(z_2 database) {
        this.database = database;
        // The second argument picks the table: 0 for appList, 1 for NotificationList.
        this.appInsertAdapter = new AppListInsertAdapter(database, 0);
        this.notificationInsertAdapter = new AppListInsertAdapter(database, 1);
        this.deleteAppList = new DeleteStatement(database, 0);
        this.deleteStatement = new DeleteStatement(database, 1);
    }
}
