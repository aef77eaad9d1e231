package appdata

import common.DataStates
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the shared delete statement and emits the resulting [DataState].
 */
class ClearAppsAction(
    private val database: LocalRepository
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
            // Room throws here if the caller is inside a suspending transaction, since the calls
            // below block.
            roomDatabase.assertNotSuspendingTransaction()
            val deleteStatement = dao.deleteStatement
            // The shared statement must go back to the pool even when the delete throws.
            val statement = deleteStatement.acquire()
            roomDatabase.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                roomDatabase.openHelper.writableDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
                deleteStatement.release(statement)
            }
        } catch (ex: Exception) {
            // Failures carry the exception message, or fallback text when the message is null.
            collector.emit(DataState(2, null, ex.message ?: "Something went wrong"))
            return
        }
        // Emitted outside the try, so a collector that stops here is not taken for a failure.
        collector.emit(DataStates.success(true))

    }
}
