package appdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in place of Room's generated class: the tables whose columns the SQL of
 * AppListInsertAdapter and QueryCallable names.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `appList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appName` TEXT, `packages` TEXT, `appLogo` BLOB, `isSelected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `notificationTitle` TEXT, `time` TEXT, `message` TEXT, `isChatApp` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "appList", "NotificationList");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `appList`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `NotificationList`");
    }
}
