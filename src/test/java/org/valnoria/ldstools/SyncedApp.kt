/*
 * Gives the job tests a MainActivity that shows Home. home() calls started(), then clears the
 * default uncaught-exception handler and waits for StartupViewModel.createFinished. started()
 * picks its path from files: while that is null it signs in fully through SignInActivity, then
 * copies the data directory to a temporary directory. Otherwise it lays that copy over the data
 * directory and starts the launcher, keying in the PIN if start-up asks for it. Both paths first
 * make sure the stub servers are running and point the feedback config at them.
 */
package org.valnoria.ldstools

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.nio.file.Files
import org.robolectric.RuntimeEnvironment
import org.valnoria.ldstools.ux.auth.SignInActivity
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.main.StartupViewModel
import org.valnoria.ldstools.work.push.RegisterDeviceWorker
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import stubs.StubServers

/**
 * The app as a user who has signed in and synced finds it, for the jobs' tests (each test class `@Config(shadows =
 * [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])`, so that they share one
 * Robolectric sandbox, and with it the stand-ins and the device's key store). The first call in a JVM signs
 * bishop.carter in, runs the first sync and creates the PIN, and once the sync's registration for push has ended keeps
 * a copy of the app's files (which then hold its app instance id); each later call
 * puts that copy in place of the new test's files and starts the app as a user opens it again: the launcher, the
 * PIN (entered), then Home. The stand-ins keep what earlier tests wrote.
 */
object SyncedApp {
    const val USER = "bishop.carter"
    const val PASSWORD = "Password1!"
    const val PIN = "1357"

    /**
     * The servers start on first access and are reused by every later call; nothing in this object
     * stops them.
     */
    val stubs: StubServers by lazy { StubServers.start(StubServers.DEFAULT_PORT) }
    /**
     * Stays null until the first full sign-in, then holds the temporary directory with the copied
     * app files for every later call.
     */
    private var files: File? = null

    fun home(): MainActivity = started().also { home ->
        // Crashlytics' handler of an uncaught error on a worker waits for the main thread, which the test holds (a
        // deadlock seen in a full run); on a device the process would end: the JVM's default handling prints it
        Thread.setDefaultUncaughtExceptionHandler(null)
        AppHost.idleUntil(60_000) { homeShown(home) }
    }

    /** Home shows once MainActivity's start-up has passed (it holds the first frame until then). */
    private fun homeShown(main: MainActivity) = startup(main).createFinished

    /**
     * With the activity as owner, ViewModelProvider returns the StartupViewModel held in
     * MainActivity's store.
     */
    private fun startup(main: MainActivity) = ViewModelProvider(main)[StartupViewModel::class.java]

    private fun started(): MainActivity {
        // Reading the lazy property starts the servers before the app makes any call to them.
        stubs
        val app = RuntimeEnvironment.getApplication()
        // the feedback mail stand-in, set as a fetched feedback config sets it (the default is a fixed remote address)
        AboutRemoteConfigPrefs(app).feedbackBaseUrl = stubs.feedbackBase()
        val saved = files
        if (saved == null) {
            AppHost.startProviders()
            val home = AppHost.signInAndSync(AppHost.start(SignInActivity.getIntent(app)) as ComponentActivity, USER, PASSWORD, PIN)
            // Copying before the registration worker has finished would save files without what it
            // writes.
            AppHost.idleUntil(60_000) { AppHost.workDone(app, RegisterDeviceWorker::class) }
            files = Files.createTempDirectory("synced-app").toFile().also { app.dataDir.copyRecursively(it, overwrite = true) }
            return home as MainActivity
        }
        // overwrite = true replaces files of the same name in the new data directory; files that
        // exist only there are left in place.
        saved.copyRecursively(app.dataDir, overwrite = true)
        AppHost.startProviders()
        val main = AppHost.start(Intent().setClassName(app, AppStart.LAUNCHER)) as MainActivity
        // Waits for either outcome: Home showing, or start-up having launched its PIN screen.
        AppHost.idleUntil(60_000) { homeShown(main) || startup(main).pinLaunched }
        // once the session has expired (SecurityManager), start-up asks for the PIN on its own PIN screen
        if (!homeShown(main)) (PIN.map { "Key_$it" } + "Key_Enter").forEach { AppHost.tap(main, it) }
        return main
    }
}
