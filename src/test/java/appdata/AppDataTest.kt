/*
 * Robolectric tests of the data actions, which run against the app's local repository and report
 * DataState values to a FlowCollector. write runs a one-shot action to the end and returns
 * everything it emitted. load runs a never-ending Load action in the background and waits for its
 * first two states. It then applies an optional change, waits until done holds and cancels the
 * collection. DataState's status codes are shown by the tests: 3 prints as LOADING, 2 as ERROR,
 * and 1 carries the data.
 */
package appdata

import com.dorvetec.notification.care.parental.monitor.MonitorApp
import entity.AppIconRecord
import entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.PackageSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AppDataTest {
    /**
     * The repository comes from the application's generated component, so the actions work on the
     * same instance the app would.
     */
    private val repository = (RuntimeEnvironment.getApplication() as MonitorApp).generatedComponent().localRepositoryProvider.get()

    private fun write(action: suspend (FlowCollector<DataState>) -> Unit): List<DataState> {
        val states = CopyOnWriteArrayList<DataState>()
        // The action runs on the IO dispatcher. The states list is thread-safe because collection
        // and the final read may happen on different threads.
        runBlocking(Dispatchers.IO) { action { states.add(it) } }
        return states
    }

    /** Collects a never-ending Load* flow until [done] holds, then stops it. */
    private fun load(action: suspend (FlowCollector<DataState>) -> Unit, change: () -> Unit = {},
                     done: (List<DataState>) -> Boolean): List<DataState> = runBlocking {
        val states = CopyOnWriteArrayList<DataState>()
        val job = launch(Dispatchers.IO) { action { states.add(it) } }
        // The timeout makes a never-satisfied condition fail the test with a
        // TimeoutCancellationException instead of hanging it.
        withTimeout(10_000) {
            // Waiting for two states, loading then the first data, ensures that loaded[1] always
            // reflects the rows before change runs.
            while (states.size < 2) delay(10)
            change()
            while (!done(states)) delay(10)
        }
        // The load flow never completes on its own, so it has to be cancelled.
        job.cancel()
        states
    }

    private fun notification(pkg: String, chat: Boolean) =
        SaveNotificationAction(repository, NotificationEntity(0, pkg, "title", "10:00", "hi $pkg", chat))

    @Test
    fun savedAppIsLoadedBack() {
        val saved = write(SaveAppAction(repository, AppIconRecord(0, "Chat", "com.chat", byteArrayOf(1), true))::invoke)
        // A save emits loading (3) first and then success (1).
        assertEquals(listOf(3, 1), saved.map { it.status })
        val loaded = load(LoadAppListAction(repository)::invoke) { it.size >= 2 }
        // The loaded app list reduces to package names only.
        assertEquals(DataState(1, listOf("com.chat"), ""), loaded[1])
    }

    @Test
    fun notificationsAreLoadedByPackage() {
        write(notification("com.chat", true)::invoke)
        write(notification("com.mail", false)::invoke)
        // Two packages are saved, but only the rows for the requested package come back.
        val loaded = load(LoadNotificationsAction(repository, "com.chat")::invoke) { it.size >= 2 }
        val rows = loaded[1].data as List<NotificationEntity>
        assertEquals(listOf("com.chat"), rows.map { it.packageName })
        assertEquals("hi com.chat", rows[0].message)
        assertTrue(rows[0].isChatApp)
    }

    @Test
    fun chatAppsAreLoadedAsPairsAndClearEmptiesThem() {
        write(notification("com.chat", true)::invoke)
        write(notification("com.mail", false)::invoke)
        // The clear runs as the change, after the first data state, so the flow emits a third
        // state once the rows are gone.
        val loaded = load(LoadChatAppsAction(repository)::invoke, { write(ClearAppsAction(repository)::invoke) }) { it.size >= 3 }
        val pairs = (loaded[1].data as List<PackageSelection>).map { it.packageName to it.isChatApp }
        assertEquals(listOf("com.chat" to true, "com.mail" to false), pairs)
        // The flow emits again after the clear, now with no rows.
        assertEquals(DataState(1, emptyList<PackageSelection>(), ""), loaded[2])
    }

    @Test
    fun failingWriteEmitsError() {
        // With a fixed id of 7, the second save collides with the first. The SQLite constraint
        // text then appears in the error message, which is also used as the assertion's failure
        // message.
        val app = AppIconRecord(7, "Chat", "com.chat", null, false)
        write(SaveAppAction(repository, app)::invoke)
        val states = write(SaveAppAction(repository, app)::invoke)
        assertEquals(2, states[1].status)
        assertTrue(states[1].message, states[1].message.contains("UNIQUE constraint failed"))
    }

    @Test
    fun collectorThatStopsAtTheResultGetsIt() = runBlocking(Dispatchers.IO) {
        // first cancels collection at the first non-loading state. The action must still have
        // emitted status 1 before it stopped.
        assertEquals(1, flow { notification("com.stop", true)(this) }.first { it.status != 3 }.status)
        assertEquals(1, flow { LoadAppListAction(repository)(this) }.first { it.status != 3 }.status)
    }

    @Test
    fun dataStateEqualityHashAndText() {
        // Equality and hash cover status, data and message, and toString prints the status by
        // name.
        val state = DataState(2, listOf(1), "boom")
        assertEquals(DataState(2, listOf(1), "boom"), state)
        assertEquals(DataState(2, listOf(1), "boom").hashCode(), state.hashCode())
        assertNotEquals(DataState(1, listOf(1), "boom"), state)
        assertNotEquals(DataState(2, listOf(2), "boom"), state)
        assertNotEquals(DataState(2, listOf(1), "ok"), state)
        assertEquals("DataState(status=ERROR, data=[1], message=boom)", state.toString())
        assertEquals("DataState(status=LOADING, data=null, message=)", DataState(3, null, "").toString())
    }
}
