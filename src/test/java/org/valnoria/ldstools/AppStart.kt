/*
 * Launches the app under Robolectric the way a user would and records the screen it ends on. Two
 * environment variables steer it: START_LOG sends the app's log to standard output, and
 * START_SIGNIN starts the stub servers and makes AppHost sign in and sync once the launcher's
 * start has been followed to the activity it ends on. The screen's texts are printed, then the
 * window's decor view is drawn into a bitmap and written as a PNG. The stub servers are stopped in
 * the finally block, so their fixed port is released even when a step throws.
 */
package org.valnoria.ldstools

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/**
 * The start command (tools/start.sh): App and its launcher activity run under Robolectric, the app's
 * host; prints the text that the screen shows and saves a PNG of it (target/start-screen.png).
 * The app runs as the test build (its TEST lane, src/test core/common/BuildConfig); with
 * START_SIGNIN=user:password, the stand-ins of stubs/ run, the user signs in on the sign-in screen, the
 * first sync runs and a PIN is created, then Home shows.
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
        // With limit 2 only the first colon splits, so "user:pa:ss" gives the password "pa:ss"; a
        // value with no colon gives one element, and the sign-in below then uses an empty
        // password.
        val signIn = System.getenv("START_SIGNIN")?.split(":", limit = 2)
        val stubs = signIn?.let { StubServers.start(StubServers.DEFAULT_PORT) }
        try {
            AppHost.startProviders()
            var activity = AppHost.follow(AppHost.start(Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER)))
            if (signIn != null) activity = AppHost.signInAndSync(activity as ComponentActivity, signIn[0], signIn.getOrElse(1) { "" })
            println("Screen (${activity.javaClass.name}):")
            AppHost.screenTexts(activity).forEach { println("  $it") }
            val screen = activity.window.decorView
            // Bitmap.createBitmap throws for a width or height of zero, which an unmeasured decor
            // view has, so each side is raised to at least 1.
            val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            // The system property start.png overrides the output path; the default is relative to
            // the working directory.
            val png = File(System.getProperty("start.png", "target/start-screen.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        } finally {
            stubs?.stop()
        }
    }

    companion object {
        const val LAUNCHER = "org.valnoria.ldstools.ux.main.MainActivity"
    }
}
