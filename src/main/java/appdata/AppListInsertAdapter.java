/*
 * Inserts rows into one of two Room tables, chosen once by kind: 0 writes AppIconRecord objects
 * into appList, and any other value writes NotificationEntity objects into NotificationList.
 * createQuery supplies the INSERT text and bind fills its placeholders for each entity, so both
 * methods must branch on kind the same way and keep the same column order.
 */
package appdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AppIconRecord;
import entity.NotificationEntity;
import kotlin.jvm.internal.Intrinsics;

public final class AppListInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Selects the table in both createQuery and bind, so the entity handed to bind must match it,
     * since a wrong type fails the cast with a ClassCastException.
     */
    public final int kind;

    public AppListInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL and any other id as given, for example id
                // 0 binds NULL while id 7 stays 7; OR ABORT stops the statement on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `appList` (`id`,`appName`,`packages`,`appLogo`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // Six placeholders, filled at positions 1 to 6 by the default branch of bind.
                return "INSERT OR ABORT INTO `NotificationList` (`id`,`packageName`,`notificationTitle`,`time`,`message`,`isChatApp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Binding positions are 1-based and must match the column order of the SQL from createQuery().
     * Null fields are bound with bindNull, and booleans are stored as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Positions 1 to 5 follow the appList column list: id, appName, packages, appLogo,
                // isSelected.
                AppIconRecord appIconRecord = (AppIconRecord) entity;
                statement.bindLong(1, appIconRecord.id);
                String appName = appIconRecord.appName;
                if (appName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appName);
                }
                String packages = appIconRecord.packages;
                if (packages == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, packages);
                }
                // The logo bytes go in as a blob at position 4, or NULL when absent.
                byte[] appLogo = appIconRecord.appLogo;
                if (appLogo == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, appLogo);
                }
                statement.bindLong(5, appIconRecord.isSelected ? 1L : 0L);
                return;
            default:
                // Positions 1 to 6 follow the NotificationList column list, with isChatApp last.
                NotificationEntity notificationEntity = (NotificationEntity) entity;
                statement.bindLong(1, notificationEntity.id);
                String packageName = notificationEntity.packageName;
                if (packageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, packageName);
                }
                String notificationTitle = notificationEntity.notificationTitle;
                if (notificationTitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notificationTitle);
                }
                String time = notificationEntity.time;
                if (time == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, time);
                }
                String message = notificationEntity.message;
                if (message == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, message);
                }
                // For example, isChatApp true binds 1 and false binds 0 at position 6.
                statement.bindLong(6, notificationEntity.isChatApp ? 1L : 0L);
                return;
        }
    }

}
