package appdata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import common.DataStates
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the notifications stored for a package name and streams their state.
 */
class LoadNotificationsAction(
    private val database: LocalRepository,
    private val packageName: String?
) {
    /**
     * Emits loading, result or failure states to [collector].
     */
    suspend operator fun invoke(collector: FlowCollector<DataState>) {
        // Emitted before any work starts
        collector.emit(DataState(3, null, ""))
        try {
            val dao = database.dao
            // Argument indexes start at 1.
            val query = RoomSQLiteQuery.acquire("select * from NotificationList where  packageName=?", 1)
            // A null package binds SQL NULL. Since packageName = NULL is never true, the query
            // then matches no rows.
            if (packageName == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, packageName)
            }
            val tableNames = arrayOf("NotificationList")
            val callable = QueryCallable(dao, query, 2)
            // Room emits a fresh result each time NotificationList changes, so this collect keeps
            // running until collection stops.
            CoroutinesRoom.createFlow(dao.database, false, tableNames, callable).collect {
                collector.emit(DataStates.success(it))
            }
        } catch (ex: CancellationException) {
            // The collector stopped, or the job was cancelled: no failure to report.
            throw ex
        } catch (ex: Exception) {
            collector.emit(DataState(2, null, ex.message ?: "Something went wrong"))
        }
    }
}
