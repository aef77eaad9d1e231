package appdata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import common.DataStates
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads package names with their chat-app flag from the notification list and streams their state.
 */
class LoadChatAppsAction(
    private val database: LocalRepository
) {
    /**
     * Emits loading, result or failure states to [collector].
     */
    suspend operator fun invoke(collector: FlowCollector<DataState>) {
        // Emitted before any work starts
        collector.emit(DataState(3, null, ""))
        try {
            val dao = database.dao
            // No arguments are bound, and every row is read with no filter.
            val query = RoomSQLiteQuery.acquire("select  packageName,isChatApp from NotificationList", 0)
            val tableNames = arrayOf("NotificationList")
            val callable = QueryCallable(dao, query, 1)
            // Room emits again on every NotificationList change, so invoke suspends for as long as
            // the caller collects.
            CoroutinesRoom.createFlow(dao.database, false, tableNames, callable).collect {
                collector.emit(DataStates.success(it))
            }
        } catch (ex: CancellationException) {
            // The collector stopped, or the job was cancelled: no failure to report.
            throw ex
        } catch (ex: Exception) {
            // A query error emits this state and ends the stream.
            collector.emit(DataState(2, null, ex.message ?: "Something went wrong"))
        }
    }
}
