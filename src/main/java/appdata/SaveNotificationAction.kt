package appdata

import common.DataStates
import entity.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves a notification entity and emits the state of the operation.
 */
class SaveNotificationAction(
    private val database: LocalRepository,
    private val entity: NotificationEntity
) {
    /**
     * Emits loading, success or failure states to [collector].
     */
    suspend operator fun invoke(
        collector: FlowCollector<DataState>
    ) {
        // Emitted before any work starts
        collector.emit(DataState(3, null, ""))
        try {

            val dao = database.dao
            val roomDatabase = dao.database
            // Room throws if this blocking write runs inside a suspending transaction.
            roomDatabase.assertNotSuspendingTransaction()
            roomDatabase.beginTransaction()
            try {
                val adapter = dao.notificationInsertAdapter
                val statement = adapter.acquire()
                // Release sits in finally so a failed bind or insert still returns the statement
                // to the adapter.
                try {
                    adapter.bind(statement, entity)
                    statement.executeInsert()
                } finally {
                    adapter.release(statement)
                }
                // If the insert throws, this line is skipped and endTransaction discards the
                // write.
                roomDatabase.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } catch (ex: Exception) {
            // The caught exception's message becomes the state text, with a fallback when it is
            // null.
            collector.emit(DataState(2, null, ex.message ?: "Something went wrong"))
            return
        }
        // Emitted outside the try, so a collector that stops here is not taken for a failure.
        collector.emit(DataStates.success(true))

    }
}
