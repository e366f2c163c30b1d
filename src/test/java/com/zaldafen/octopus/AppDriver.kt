package com.zaldafen.octopus

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zaldafen.octopus.opServer.OpDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Drives MainActivity as a user does: menu items, clicks and typing, waiting on the main looper for
 * the database and the network to answer.
 */
class AppDriver {
    /** The clock of the cards' polling (Observable.interval), moved on while the test waits. */
    val pollClock = TestScheduler()

    /** What the main thread threw from a callback, which would end the app on a device. */
    private val crashes = mutableListOf<Throwable>()

    init {
        RxJavaPlugins.setComputationSchedulerHandler { pollClock }
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // OpDatabase keeps its instance in a static field, which outlives one test's application.
        OpDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun menu(id: Int) {
        val toolbar = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            pollClock.advanceTimeBy(250, TimeUnit.MILLISECONDS)
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The dialog fragment the nav graph shows on top of the list, if any. */
    fun dialog(): DialogFragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
    }

    fun dialogView(): View = dialog()!!.requireView()

    /** The title the dialog's window shows. */
    fun dialogTitle(): String = dialog()!!.requireDialog().findViewById<android.widget.TextView>(android.R.id.title).text.toString()

    fun type(id: Int, text: String) = dialogView().findViewById<EditText>(id).setText(text)

    fun clickInDialog(id: Int) {
        dialogView().findViewById<View>(id).performClick()
        idle()
    }

    val list: RecyclerView get() = activity.findViewById(R.id.recyclerView)

    /** The cards the list shows, laid out so that their views can be clicked. */
    fun cards(): List<View> = rowsOf(list, 1080, 1920)

    /** The rows of a list, laid out in the given size so that they can be clicked. */
    fun rowsOf(recycler: RecyclerView, width: Int, height: Int): List<View> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, width, height)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    fun close() {
        controller.pause().stop().destroy()
        idle()
        RxJavaPlugins.reset()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
