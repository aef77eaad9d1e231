package appdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.function.Consumer

/**
 * Runs a data action off the main thread, as Room needs, and hands each state it emits to
 * [callback] on the main thread. A Load* action goes on until its job is cancelled.
 */
object ActionRunner {
    @JvmStatic fun run(action: SaveAppAction, callback: Consumer<DataState>) = launch(callback) { action(it) }
    @JvmStatic fun run(action: SaveNotificationAction, callback: Consumer<DataState>) = launch(callback) { action(it) }
    @JvmStatic fun run(action: ClearAppsAction, callback: Consumer<DataState>) = launch(callback) { action(it) }
    @JvmStatic fun run(action: LoadAppListAction, callback: Consumer<DataState>) = launch(callback) { action(it) }
    @JvmStatic fun run(action: LoadChatAppsAction, callback: Consumer<DataState>) = launch(callback) { action(it) }
    @JvmStatic fun run(action: LoadNotificationsAction, callback: Consumer<DataState>) = launch(callback) { action(it) }

    private fun launch(callback: Consumer<DataState>, block: suspend (FlowCollector<DataState>) -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch {
            block(FlowCollector { state -> withContext(Dispatchers.Main) { callback.accept(state) } })
        }
}
