package app

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.recyclerview.widget.RecyclerView
import appdata.SaveAppAction
import appdata.SaveNotificationAction
import com.dorvetec.notification.care.parental.monitor.MonitorApp
import com.dorvetec.notification.care.parental.monitor.R
import com.dorvetec.notification.care.parental.monitor.activity.NotificationReadActivity
import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity
import com.dorvetec.notification.care.parental.monitor.activity.TitleReadActivity
import com.dorvetec.notification.care.parental.monitor.adapter.ReadAdapter
import com.dorvetec.notification.care.parental.monitor.service.NotificationService
import com.google.firebase.database.FirebaseDatabase
import entity.AppIconRecord
import entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication() as MonitorApp
    private val repository = app.generatedComponent().localRepositoryProvider.get()
    private val preferences = app.getSharedPreferences("Phone Pair Monitor", Context.MODE_PRIVATE)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            PairingChildTest.idle()
            Thread.sleep(10)
        }
    }

    private fun rows(list: RecyclerView) = (list.adapter as ReadAdapter).items

    private fun click(list: RecyclerView, position: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(position).performClick()
    }

    private fun posted(pkg: String, category: String?) = StatusBarNotification(pkg, pkg, 1, null, 0, 0,
        Notification.Builder(app, "c").setContentTitle("Mum").setContentText("hello").setCategory(category).build(),
        Process.myUserHandle(), null, 0)

    private fun sent(pkg: String, title: String) =
        mapOf("packageName" to pkg, "notificationTitle" to title, "time" to "10:00", "message" to "hi", "isChatApp" to true)

    @Test
    fun onlySelectedAppsNotificationsReachTheNode() {
        preferences.edit().putString("UID", "kid1").commit()
        runBlocking(Dispatchers.IO) { SaveAppAction(repository, AppIconRecord(0, "Chat", "com.chat", null, true)).invoke {} }
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        waitFor { "com.chat" in service.packages }
        service.onNotificationPosted(posted("com.chat", Notification.CATEGORY_MESSAGE))
        service.onNotificationPosted(posted("com.game", null))
        val node = PairingChildTest.node("UserProfile/kid1/notifications") as Map<*, *>
        val written = node.values.single() as Map<*, *>
        assertEquals(listOf("com.chat", "Mum", "hello", true),
            listOf("packageName", "notificationTitle", "message", "isChatApp").map { written[it] })
        assertEquals(true, written["time"] is String)
    }

    @Test
    fun pairedNodesNotificationsFillTheParentsStoreAndList() {
        preferences.edit().putString("pairUid", "kid2").commit()
        val parent = Robolectric.buildActivity(ParentActivity::class.java).setup().get()
        val node = FirebaseDatabase.getInstance().getReference("UserProfile/kid2")
        node.setValue(mapOf("name" to "Kid", "notifications" to
                mapOf("a" to sent("com.chat", "Mum"), "b" to sent("com.chat", "Dad"), "c" to sent("com.mail", "Bank"))))
        val list = parent.binding.listView
        waitFor { rows(list).size == 2 }
        assertEquals(listOf("com.chat", "com.mail"), rows(list))
        assertEquals("Kid", parent.pairName)
        assertEquals("Kid", preferences.getString("pairName", null))

        click(list, 1)
        val next = shadowOf(parent).nextStartedActivity
        assertEquals(TitleReadActivity::class.java.name, next.component!!.className)
        assertEquals("com.mail", next.getStringExtra("packageName"))

        // The store is replaced, not added to; a change during a refresh waits for it to end.
        node.child("notifications").setValue(mapOf("d" to sent("com.mail", "Sale")))
        node.child("notifications").setValue(mapOf("e" to sent("com.news", "Today")))
        waitFor { rows(list) == listOf("com.news") }
    }

    @Test
    fun titleAndMessageScreensShowOnlyThatPackageAndTitle() {
        runBlocking(Dispatchers.IO) {
            for ((pkg, title, message) in listOf(Triple("com.chat", "Mum", "hi"), Triple("com.chat", "Dad", "ok"),
                    Triple("com.chat", "Mum", "dinner?"), Triple("com.mail", "Mum", "invoice"))) {
                SaveNotificationAction(repository, NotificationEntity(0, pkg, title, "10:00", message, false)).invoke {}
            }
        }
        val titles = Robolectric.buildActivity(TitleReadActivity::class.java,
            Intent(app, TitleReadActivity::class.java).putExtra("packageName", "com.chat")).setup().get()
        waitFor { titles.adapter.items.isNotEmpty() }
        assertEquals(listOf("Mum", "Dad"), titles.adapter.items)

        click(titles.findViewById(R.id.rcView)!!, 0)
        val messages = Robolectric.buildActivity(NotificationReadActivity::class.java, shadowOf(titles).nextStartedActivity)
            .setup().get()
        waitFor { messages.adapter.items.isNotEmpty() }
        assertEquals(listOf("hi", "dinner?"), messages.adapter.items)
        assertEquals(listOf("10:00", "10:00"), messages.adapter.details)
    }
}
