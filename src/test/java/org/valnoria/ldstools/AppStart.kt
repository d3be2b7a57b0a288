package org.valnoria.ldstools

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.valnoria.ldstools.ux.sync.options.SyncOptionsViewModel
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/**
 * The start command (tools/start.sh): App and its launcher activity run under Robolectric, the app's
 * host; prints the text that the screen shows and saves a PNG of it (target/start-screen.png).
 * The app runs as the test build (its TEST lane, src/test core/common/BuildConfig); with
 * START_SIGNIN=user:password, the stand-ins of stubs/ run and the user signs in on the sign-in screen.
 * START_LOG=1 prints the app's log.
 * Not a test (surefire runs *Test classes); run by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        if (System.getenv("START_LOG") != null) ShadowLog.stream = System.out
        val signIn = System.getenv("START_SIGNIN")?.split(":", limit = 2)
        val stubs = signIn?.let { StubServers.start(StubServers.DEFAULT_PORT) }
        try {
            AppHost.startProviders()
            var activity = follow(Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity::class.java)).setup().get())
            if (signIn != null) {
                AppHost.signIn(activity as androidx.activity.ComponentActivity, signIn[0], signIn.getOrElse(1) { "" })
                AppHost.idleUntil(60_000) { activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
                activity = follow(activity)
                // the sync options' update button starts the first sync, then Home
                val syncOptions = ViewModelProvider(activity as androidx.activity.ComponentActivity)[SyncOptionsViewModel::class.java]
                syncOptions.uiState.onUpdateClick(activity)
                AppHost.idleUntil(60_000) { shadowOf(activity).peekNextStartedActivity() != null }
                activity = follow(activity)
                val synced = activity
                runCatching { AppHost.idleUntil(180_000) { synced.isFinishing || shadowOf(synced).peekNextStartedActivity() != null } }
                    .onFailure { println("The sync did not finish in 3 minutes") }
                activity = follow(activity)
            }
            println("Screen (${activity.javaClass.name}):")
            AppHost.screenTexts().forEach { println("  $it") }
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start-screen.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        } finally {
            stubs?.stop()
        }
    }

    /**
     * The activities that [activity] starts, as the system would start them, up to the last one: the
     * one that has started none after SETTLE_MS.
     */
    private fun follow(activity: Activity): Activity {
        var current = activity
        while (true) {
            runCatching { AppHost.idleUntil(SETTLE_MS) { current.isFinishing || shadowOf(current).peekNextStartedActivity() != null } }
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
    }

    companion object {
        const val LAUNCHER = "org.valnoria.ldstools.ux.main.MainActivity"
        const val SETTLE_MS = 10_000L
    }
}
