package appdata;

import c1.z_2;
import entity.AppIconRecord;
import entity.NotificationEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 writes AppIconRecord rows into appList. Any other kind writes NotificationEntity rows
 * into NotificationList.
 */
public final class AppListInsertAdapter extends c1.h_2 {
    public final int kind;

    public AppListInsertAdapter(z_2 database, int kind) {
        super(database);
        this.kind = kind;
        // super(database) has to run first, so a null database reaches the superclass before this
        // check.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final String n() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) binds NULL in place of an id of 0. OR ABORT stops this statement on
                // a constraint conflict.
                return "INSERT OR ABORT INTO `appList` (`id`,`appName`,`packages`,`appLogo`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `NotificationList` (`id`,`packageName`,`notificationTitle`,`time`,`message`,`isChatApp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Binding positions are 1-based and must match the column order of the SQL from n(). Null
     * fields are bound with u, and booleans are stored as 1 or 0.
     */
    public final void u(g1.h_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                AppIconRecord appIconRecord = (AppIconRecord) entity;
                statement.l(1, appIconRecord.id);
                String appName = appIconRecord.appName;
                if (appName == null) {
                    statement.u(2);
                } else {
                    statement.k(2, appName);
                }
                String packages = appIconRecord.packages;
                if (packages == null) {
                    statement.u(3);
                } else {
                    statement.k(3, packages);
                }
                byte[] appLogo = appIconRecord.appLogo;
                if (appLogo == null) {
                    statement.u(4);
                } else {
                    // D takes the byte array before the position, unlike k and l.
                    statement.D(appLogo, 4);
                }
                statement.l(5, appIconRecord.isSelected ? 1L : 0L);
                return;
            default:
                // entity must match kind, or this cast throws ClassCastException.
                NotificationEntity notificationEntity = (NotificationEntity) entity;
                statement.l(1, notificationEntity.id);
                String packageName = notificationEntity.packageName;
                if (packageName == null) {
                    statement.u(2);
                } else {
                    statement.k(2, packageName);
                }
                String notificationTitle = notificationEntity.notificationTitle;
                if (notificationTitle == null) {
                    statement.u(3);
                } else {
                    statement.k(3, notificationTitle);
                }
                String time = notificationEntity.time;
                if (time == null) {
                    statement.u(4);
                } else {
                    statement.k(4, time);
                }
                String message = notificationEntity.message;
                if (message == null) {
                    statement.u(5);
                } else {
                    statement.k(5, message);
                }
                statement.l(6, notificationEntity.isChatApp ? 1L : 0L);
                return;
        }
    }

}
