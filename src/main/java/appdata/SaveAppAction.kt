package appdata

import common.DataStates
import entity.AppIconRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves an application entry and represents the operation's outcome in [DataState].
 */
class SaveAppAction(
    private val database: LocalRepository,
    private val entity: AppIconRecord
) {
    /**
     * Emits loading, success or failure states to [collector].
     */
    suspend operator fun invoke(collector: FlowCollector<DataState>) {
        // Emitted before any work starts
        collector.emit(DataState(3, null, ""))
        try {
            val dao = database.dao
            val roomDatabase = dao.database
            // The insert below blocks, so Room rejects running it inside a suspending transaction.
            roomDatabase.assertNotSuspendingTransaction()
            roomDatabase.beginTransaction()
            try {
                val adapter = dao.appInsertAdapter
                val statement = adapter.acquire()
                // The statement is released even if bind or insert throws, so the adapter can
                // reuse it.
                try {
                    adapter.bind(statement, entity)
                    statement.executeInsert()
                } finally {
                    adapter.release(statement)
                }
                // Reached only when the insert succeeded. Otherwise endTransaction rolls the
                // insert back.
                roomDatabase.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } catch (ex: Exception) {
            collector.emit(DataState(2, null, ex.message ?: "Something went wrong"))
            return
        }
        // Success is emitted only after the transaction has ended, and outside the try, so a
        // collector that stops here is not taken for a failure.
        collector.emit(DataStates.success(true))
    }
}
