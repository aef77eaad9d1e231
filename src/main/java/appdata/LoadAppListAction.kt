package appdata

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import common.DataStates
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the stored app list and streams loading state and results.
 */
class LoadAppListAction(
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
            // No arguments are bound, so the count is 0.
            val query = RoomSQLiteQuery.acquire("select packages from appList ", 0)
            val tableNames = arrayOf("appList")
            val callable = QueryCallable(dao, query, 0)
            // Room re-runs the query and emits again whenever appList changes. This collect does
            // not end by itself, so invoke suspends until the caller stops collecting.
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
