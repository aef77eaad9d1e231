/*
 * Callable with two roles set by kind. Kinds 0 to 2 run a RoomSQLiteQuery on a LocalDao's database
 * and turn the cursor rows into a list of strings, PackageSelection objects or NotificationEntity
 * objects. Kind 3 runs a ModernAsyncTask's background work and posts its result. call dispatches
 * on kind, readRows does the cursor work, and finalize releases the query for kinds 0 to 2.
 */
package appdata;

import android.database.Cursor;
import android.os.Binder;
import android.os.Process;

import androidx.loader.content.ModernAsyncTask;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.NotificationEntity;

import model.PackageSelection;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    // 0 to 2 read rows from the LocalDao's database, 3 runs the background work of a ModernAsyncTask
    public final int kind;
    /**
     * A LocalDao for kinds 0 to 2, a ModernAsyncTask for kind 3.
     */
    public final Object source;
    /**
     * Stays null for kind 3, which is created without a query.
     */
    public Object query;

    public QueryCallable(LocalDao localDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.source = localDao;
        this.query = query;
    }

    /**
     * Each branch closes its cursor in a finally block, even when mapping a row throws, and sizes
     * the list from the row count; kind 2 is handled by the default branch.
     */
    public final ArrayList readRows() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Cursor cursor = DBUtil.query(((LocalDao) source).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    ArrayList values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Kind 0 reads only column 0, keeping SQL NULL as a null entry.
                        values.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return values;
                } finally {
                    cursor.close();
                }
            case 1:
                Cursor selectionCursor = DBUtil.query(((LocalDao) source).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    ArrayList selections = new ArrayList(selectionCursor.getCount());
                    while (selectionCursor.moveToNext()) {
                        String packageName = selectionCursor.isNull(0) ? null : selectionCursor.getString(0);
                        // Column 1 becomes a boolean: 1 gives true, 0 gives false.
                        selections.add(new PackageSelection(packageName, selectionCursor.getInt(1) != 0));
                    }
                    return selections;
                } finally {
                    selectionCursor.close();
                }
            default:
                Cursor notificationCursor = DBUtil.query(((LocalDao) source).database, (RoomSQLiteQuery) this.query, false, null);
                try {
                    // Columns are found by name, so their order in the query does not matter, but
                    // a missing column throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "id");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "packageName");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "notificationTitle");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "time");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "message");
                    int chatAppIndex = CursorUtil.getColumnIndexOrThrow(notificationCursor, "isChatApp");
                    ArrayList notifications = new ArrayList(notificationCursor.getCount());
                    while (notificationCursor.moveToNext()) {
                        long id = notificationCursor.getLong(idIndex);
                        String packageName = notificationCursor.isNull(packageNameIndex) ? null : notificationCursor.getString(packageNameIndex);
                        String title = notificationCursor.isNull(titleIndex) ? null : notificationCursor.getString(titleIndex);
                        String time = notificationCursor.isNull(timeIndex) ? null : notificationCursor.getString(timeIndex);
                        String message = notificationCursor.isNull(messageIndex) ? null : notificationCursor.getString(messageIndex);
                        notifications.add(new NotificationEntity(id, packageName, title, time, message, notificationCursor.getInt(chatAppIndex) != 0));
                    }
                    return notifications;
                } finally {
                    notificationCursor.close();
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readRows();
            case 1:
                return readRows();
            case 2:
                return readRows();
            default:
                ModernAsyncTask task = (ModernAsyncTask) this.source;
                // taskInvoked is set before the work starts.
                task.taskInvoked.set(true);
                try {
                    // Lowers this thread to background priority before the task's work runs.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    task.work.doInBackground();
                    // Sends any Binder commands still pending on this thread to the kernel.
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    try {
                        task.cancelled.set(true);
                        throw e;
                    } finally {
                        task.postResult(null);
                    }
                }
                task.postResult(null);
                return null;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Runs only when the object is finalized. Kinds 0 to 2 release their query there.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.query).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.query).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.query).release();
                return;
            default:
                // Kind 3 has no query and defers to the inherited finalize.
                super.finalize();
                return;
        }
    }

    /**
     * Kind 3 constructor; the task becomes the source and query is left null.
     */
    public QueryCallable(ModernAsyncTask task) {
        this.kind = 3;
        this.source = task;
    }
}
