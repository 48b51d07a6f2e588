package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Window
import androidx.navigation.NavController
import androidx.navigation.Navigation
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.MainActivity
import java.io.File
import java.time.Duration

/**
 * One start of the app as a user starts it, under Robolectric: the backend stand-in runs and the
 * app points at it; the manifest's App (its AppComponent) and MainActivity are created; the main
 * looper runs until the splash has routed (or [timeoutMs] passes).
 */
class StartRun(private val timeoutMs: Long = 10_000) : AutoCloseable {

    val server: BackendServer = BackendServer().start().pointAppHere()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val navController: NavController get() = Navigation.findNavController(activity, R.id.main_host_fragment)

    fun launch(): StartRun {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { currentDestinationName() != "splashFragment" }
        return this
    }

    /** Runs the main looper (and gives background work time) until [done] or the timeout. */
    fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // advances the main looper's clock a frame at a time, so animations and delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawFrame()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Draws the window once, as a frame does: scrollers (the drawer's slide) move on draws. */
    private fun drawFrame() {
        if (!::controller.isInitialized) return
        val decor = activity.window.decorView
        if (decor.width > 0) decor.draw(Canvas(frame))
    }

    private val frame: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    fun currentDestinationName(): String? =
        navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }

    /** Draws a window (its decor view: the activity's, or a dialog's) into a PNG. */
    fun writeScreen(file: File, window: Window = activity.window): File {
        val decor = window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }
}
