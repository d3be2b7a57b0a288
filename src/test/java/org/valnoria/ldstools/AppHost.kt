/*
 * Prepares a Robolectric test's process as a device would at an app's start (startProviders,
 * before any activity), then drives the app's screens as a user and the system would. Every wait
 * goes through idleUntil, which moves the main looper on 16 ms at a time against the wall clock,
 * answers a pending biometric prompt and then asks its condition. Clicks, typing, scrolling and
 * text reads all query Compose semantics nodes afresh after laying out the windows with draw.
 * start and follow keep each activity's controller in one map, which startProviders empties of an
 * earlier test's activities and focusRecreated re-keys after a recreation.
 */
package org.valnoria.ldstools

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.prefs.PinPrefs
import org.valnoria.ldsaccount.ux.okta.SignInViewModel
import org.valnoria.ldstools.ui.compose.getActivity
import org.valnoria.ldstools.ux.pin.InAppPinActivity
import org.valnoria.ldstools.ux.sync.SyncActivity
import org.valnoria.ldstools.ux.sync.options.SyncOptionsViewModel
import stubs.AndroidKeyStoreStandIn

/**
 * What Android does at a process start and Robolectric does not: the device's key store is there
 * (AndroidKeyStoreStandIn, for the encrypted prefs), the process bears the app's process name (WorkManager
 * runs work only there), the installer has granted the
 * manifest's (normal) permissions, the data partition reports this machine's free space, the process
 * has a default uncaught-exception handler (Crashlytics hands on to it; here it throws on the main thread, so the test
 * fails where the app would, and prints elsewhere), Retrofit finds a device's VM (Dalvik) and so hands a call's callback to the
 * main thread (on the JVM it would run on OkHttp's thread), and the content providers of the manifest are
 * created (androidx.startup's initializers, Firebase's init, the app's own), highest initOrder first. Robolectric creates the
 * application before the test, so they run after App.onCreate, which only injects App. A new process
 * has no WorkManager yet, nor initializers that androidx.startup ran (tests before this one, in the same JVM, may have
 * made them), no account and PIN prefs (process-wide singletons, else still reading the first test's files), nor file
 * observers of their DataStores (ShadowClosingFileObserver), nor a Compose UI dispatcher
 * that waits for a message of theirs. The display draws
 * frames as time passes (Robolectric's would run the frames of an endless animation, such as a progress
 * spinner, all at once and never stop). The device is on Wi-Fi, connected and validated (Robolectric's
 * mobile network is never validated, so work with a network constraint would wait for ever). The device has no
 * biometric hardware: a moment after a biometric prompt asks, the system answers BIOMETRIC_ERROR_HW_NOT_PRESENT
 * (Robolectric's would wait for ever), so the app falls back to its PIN.
 */
object AppHost {
    /**
     * The steps run in this order for a reason: the old activities are torn down and the
     * process-wide singletons cleared before anything can reach them, and the providers are
     * created last, so their initializers already find the key store, the process name, the
     * granted permissions, the network, the disk figures, the Retrofit platform and the crash
     * handler in place.
     */
    fun startProviders() {
        AndroidKeyStoreStandIn.install()
        // Paused, the choreographer runs a frame only as the main looper's clock passes it, which
        // frame() moves on by FRAME (16 ms) at each pass of idleUntil.
        ShadowChoreographer.setPaused(true)
        // the Compose UI dispatcher of an earlier test in this JVM may wait for a message that Robolectric dropped from
        // the main looper when that test ended: it posts again (a new process would have a new one)
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { ui ->
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ReflectionHelpers.setField(ui, it, false) }
            // An empty task is dispatched only to make the dispatcher post; both flags are cleared
            // first because, with either still true, it would take a post as pending and post
            // nothing.
            ui.dispatch(EmptyCoroutineContext, Runnable {})
        }
        // the earlier process's activities end with it, their windows (popups included) with them. Those windows stand
        // in the window manager of that test (Robolectric makes a new one for each), and the traversal barriers that
        // they posted went with the main looper's messages when that test ended: they have none to remove
        controllers.values.forEach { controller ->
            val state = (controller.get() as? ComponentActivity)?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
            val windows = ReflectionHelpers.getField<WindowManagerGlobal>(controller.get().windowManager, "mGlobal")
            // mTraversalScheduled is cleared on every root of that window manager, dialogs and
            // popups included, before the teardown below removes their windows.
            ReflectionHelpers.getField<List<Any>>(windows, "mRoots").forEach { ReflectionHelpers.setField(it, "mTraversalScheduled", false) }
            // The calls go down from the current state in lifecycle order: a RESUMED activity gets
            // pause, stop and destroy; a STARTED one stop and destroy; a CREATED one only destroy;
            // a DESTROYED one none.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy()
        }
        // Emptied so that follow and focusRecreated never act on an activity of an earlier test.
        controllers.clear()
        // With these static instances null, the next getInstance of each builds a new one on this
        // test's application and files, as a new process would; AppInitializer's goes too, so none
        // of the initializers that it ran counts as done.
        ReflectionHelpers.setStaticField(PinPrefs.Companion::class.java, "instance", null)
        ReflectionHelpers.setStaticField(OauthPrefs.Companion::class.java, "INSTANCE", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        // removeAllObservers is internal to DataStore, so it is reached by reflection under its
        // JVM name, which carries the module's suffix; it drops the observers still registered by
        // an earlier test.
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getStaticField<Any>(Class.forName("androidx.datastore.core.MulticastFileObserver"), "Companion"), "removeAllObservers\$datastore_core_release")
        val app = RuntimeEnvironment.getApplication()
        // Both the application's own info and Robolectric's record get the package name, since
        // code may read the process name from either.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // GET_PROVIDERS fills info.providers for the last step and GET_PERMISSIONS fills
        // requestedPermissions; each is null when the manifest declares none, hence orEmpty in
        // both places.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The arguments in order: detailed state, network type, subtype (0), available, state.
        // This info becomes the active network's, and the capabilities below are set on that same
        // active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { wifi ->
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // VALIDATED is what a network constraint waits for; NOT_METERED also lets work that
            // asks for an unmetered network run.
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        })
        // File.totalSpace and its kin return 0 for a path that does not exist, so the directory is
        // made first.
        val data = Environment.getDataDirectory().apply { mkdirs() }
        // The sizes are given in blocks of BLOCK bytes: a partition of 256 GiB (274,877,906,944
        // bytes) registers as 67,108,864 blocks.
        ShadowStatFs.registerStats(data, (data.totalSpace / BLOCK).toInt(), (data.freeSpace / BLOCK).toInt(), (data.usableSpace / BLOCK).toInt())
        val vm = System.getProperty("java.vm.name")
        // Class.forName initialises the class while the property reads Dalvik, so what its static
        // initialisation decides stays after the real name is put back; a class already
        // initialised earlier in this JVM is not initialised again.
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        // thrown on a worker of coroutines' IO dispatcher, it ended the worker, whose slot stayed taken: once all 64 were,
        // start-up waited in DatabaseValidationInitializer's runBlocking(Dispatchers.IO) for ever (seen in a full run)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Installed only when no handler is set, so one that the app or an earlier test set
            // stays; on the main thread the exception is rethrown so the failure surfaces there,
            // on any other thread the trace is printed and that thread's run ends.
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) throw e else e.printStackTrace() }
        }
        // The sort is stable: providers with initOrder 100, 0 and 0 are created as 100 first, then
        // the two 0s in manifest order. create receives the manifest's ProviderInfo, so each
        // provider gets its authority and flags from there.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /**
     * Signs in on the sign-in screen [activity] shows: the username, then the password; with two-step verification, the
     * text-message code [smsCode], typed into the code screen that then shows and sent with the keyboard's Next.
     */
    fun signIn(activity: ComponentActivity, username: String, password: String, smsCode: String? = null) {
        // ViewModelProvider on the activity returns the instance from the activity's own store, so
        // these calls act on the view model the screen uses.
        val viewModel = ViewModelProvider(activity)[SignInViewModel::class.java]
        val usernameStep = viewModel.signInUsername(Username(username))
        // Each step is awaited before the next, so the password is not sent before the username
        // step ends.
        idleUntil { usernameStep.isCompleted }
        val passwordStep = viewModel.signInPassword(Password(password))
        idleUntil { passwordStep.isCompleted }
        if (smsCode == null) return
        // A lambda rather than a node: each call lays out the window and searches again, since a
        // node read before a recomposition no longer reflects the field.
        val field = { semanticsNodes(activity.window.decorView.also { draw(it) }).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "MfaCodeField" } }
        idleUntil { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(smsCode))
        // Waits for the field to hold the code before Next, so the code screen sends what was
        // typed.
        idleUntil { field()!!.config.getOrNull(SemanticsProperties.EditableText)?.text == smsCode }
        field()!!.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /**
     * Signs in on the sign-in screen [activity], then taps the update button of the sync options screen
     * that opens, which starts the first sync; the PIN screen that the sync screen then opens gets a new
     * PIN ([pin], entered and confirmed); returns the screen that comes next (Home).
     */
    fun signInAndSync(activity: ComponentActivity, username: String, password: String, pin: String = "1357"): Activity {
        signIn(activity, username, password)
        // Sign-in either finishes or starts the next screen; either ends the wait, for up to 60 s.
        idleUntil(60_000) { activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
        val options = follow(activity) as ComponentActivity
        // The click handler is called on the view model's UI state directly, with the options
        // screen as its argument, rather than through a tap.
        ViewModelProvider(options)[SyncOptionsViewModel::class.java].uiState.onUpdateClick(options)
        idleUntil(60_000) { shadowOf(options).peekNextStartedActivity() != null }
        // follow stops at the sync screen while the sync is longer than SETTLE_MS
        val sync = follow(options)
        // Only a sync screen is waited for, up to 180 s; if follow already went past it, the
        // activity it returned is passed on as it is.
        if (sync is SyncActivity) idleUntil(180_000) { sync.isFinishing || shadowOf(sync).peekNextStartedActivity() != null }
        val pinScreen = follow(sync)
        // Any screen other than the PIN screen is returned as it is, with no PIN entered.
        if (pinScreen !is InAppPinActivity) return pinScreen
        // With the default PIN 1357 this taps Key_1, Key_3, Key_5, Key_7 and Key_Enter, twice: 10
        // taps, to enter then confirm.
        repeat(2) { (pin.map { "Key_$it" } + "Key_Enter").forEach { tap(pinScreen, it) } }
        return follow(pinScreen)
    }

    /** Clicks the element of [activity]'s screen that bears the test tag [tag], as a finger would ([long]: a long press). */
    fun tap(activity: Activity, tag: String, long: Boolean = false) =
        click(activity, tag, if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick) {
            // The windows are laid out before the search; click takes the first of the tagged
            // nodes that answers the action.
            semanticsNodes(activity.window.decorView.also { draw(it) }).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        }

    /**
     * Clicks the element of the screen (a dialog's included, the topmost window first) that shows [text], or whose description it is,
     * and that answers a click, as a finger would.
     */
    fun tapText(activity: Activity, text: String) = click(activity, text) {
        // mViews lists windows in the order they were added, so reversed puts the topmost first.
        // The match is whole: a node whose texts or descriptions include exactly text, so Save
        // matches a node showing Save but not one showing Save all.
        roots(activity).reversed().onEach { draw(it) }.flatMap { semanticsNodes(it) }.filter { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
        }
    }

    /**
     * Clicks the first enabled element of the screen (a sheet's included, the lowest window first) that is described as
     * [text] itself or holds [text], as a finger would: an icon that toggles, not the row that holds it; a button whose
     * text a title repeats.
     */
    fun tapEnabled(activity: Activity, text: String) = click(activity, text) {
        // Not reversed, so the lowest window comes first. The node itself must have OnClick, and
        // either its description includes text exactly or a node in its subtree, itself included,
        // shows exactly text.
        roots(activity).onEach { draw(it) }.flatMap { semanticsNodes(it) }.filter { node ->
            SemanticsActions.OnClick in node.config &&
                (text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
                    semanticsNodes(node).any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        }
    }

    /** Scrolls the lists of [activity]'s screen to their top, then down, as a finger would, until one shows [text]. */
    fun scrollTo(activity: Activity, text: String) {
        // Step 0 sends every list that is scrolled down (value above 0) 100,000 px up, to its top;
        // each later step moves every list not at its end 300 px down. At most 40 looks, with
        // about half a second of frames after each, before the error.
        repeat(40) { step ->
            if (text in screenTexts(activity)) return
            semanticsNodes(activity.window.decorView).filter { node ->
                node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { if (step == 0) it.value() > 0 else it.value() < it.maxValue() } == true
            }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, if (step == 0) -100_000f else 300f) }
            // a lazy list animates the scroll; the next one would cut it short
            runCatching { idleUntil(500) { false } }
        }
        error("$text is not shown in ${screenTexts(activity)}")
    }

    /** Types [text] into the text field of [activity]'s screen (a dialog's included) that bears the label [label] (none: the last field), as the keyboard would. */
    fun type(activity: Activity, text: String, label: String? = null) {
        // The last field that takes text wins; with a label, the field or a node under it must
        // show exactly that text.
        val field = { roots(activity).onEach { draw(it) }.flatMap { semanticsNodes(it) }.lastOrNull { node ->
            SemanticsActions.SetText in node.config && (label == null || semanticsNodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } })
        } }
        idleUntil { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The screen (fragment) that [activity]'s navigation host shows; null while it shows none. */
    fun screen(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

    /** The route of the destination that [activity]'s navigation host shows. */
    fun route(activity: FragmentActivity) =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!).currentDestination?.route

    /**
     * A finger's tap on the first of the [nodes] of [activity]'s screen that answers it, once one does: the click ([action]) of
     * the node, or of what it holds or what holds it. A disabled one does not answer; the time-out names [control] and says
     * whether it stayed disabled.
     */
    fun click(activity: Activity, control: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick, nodes: () -> List<SemanticsNode>) {
        // A lambda again: each check finds the nodes afresh, and the first node that has an
        // enabled target is the one clicked.
        val target = { nodes().firstNotNullOfOrNull { clickTarget(it, action) } }
        // On the 20 s time-out the nodes are searched once more with disabled targets allowed,
        // which tells a control that stays disabled (Save stays disabled in [...]) from one that
        // is not shown at all.
        runCatching { idleUntil { target() != null } }.onFailure {
            error("$control ${if (nodes().any { clickTarget(it, action, enabled = false) != null }) "stays disabled" else "is not shown"} in ${screenTexts(activity)}")
        }
        // The target is looked up again after the wait, so the click goes to the node as it is
        // now.
        target()!!.config[action].action!!.invoke()
    }

    /** What answers a finger's [action] on [node]: the node, or what it holds or what holds it; null: nothing, or ([enabled]) a disabled node or target. */
    private fun clickTarget(node: SemanticsNode, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, enabled: Boolean = true) =
        (semanticsNodes(node) + generateSequence(node.parent) { it.parent }).firstOrNull { action in it.config }
            ?.takeIf { !enabled || listOf(node, it).none { n -> SemanticsProperties.Disabled in n.config } }

    /** Whether all the work of [worker] that the app has enqueued has ended. */
    fun workDone(context: Context, worker: KClass<*>) = WorkManager.getInstance(context).getWorkInfosByTag(worker.java.name).get().all { it.state.isFinished }

    /** Compose's nodes in [view]'s tree, those of views that a composition holds (a fragment's) included. */
    fun semanticsNodes(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) semanticsNodes(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) } else emptyList())

    /**
     * Depth first, each node before its children: for a root with children A and B, where A holds
     * C, the order is root, A, C, B.
     */
    fun semanticsNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsNodes(it) }

    /**
     * The activities that [activity] starts, as the system would start them, up to the last one: the
     * one that has started none after SETTLE_MS. As the system does, the one left goes to the
     * background, and is destroyed if it finished.
     */
    fun follow(activity: Activity): Activity {
        // The activity given may have no controller; every later one is made by start and has one.
        var current = activity
        while (true) {
            // A time-out here is no error: an activity that starts nothing and does not finish
            // within SETTLE_MS is the last one.
            runCatching { idleUntil(SETTLE_MS) { current.isFinishing || shadowOf(current).peekNextStartedActivity() != null } }
            // nextStartedActivity takes the intent off the queue, unlike the peek in the wait, so
            // each started activity is followed once; an activity that finished without starting
            // one is returned as it is.
            val next = shadowOf(current).nextStartedActivity ?: return current
            // An activity with no controller is left as it is. Example: sign-in finishes and
            // starts the options screen; sign-in is paused, stopped, destroyed and dropped from
            // controllers, and the options screen is started and waited on in turn.
            controllers[current]?.pause()?.stop()?.apply { if (current.isFinishing) destroy().also { controllers.remove(current) } }
            current = start(next)
        }
    }

    /** Starts the activity of [intent], as the system would (created, started, resumed). */
    fun start(intent: Intent): Activity {
        // The intent must name its component; setup takes the activity through create, start and
        // resume and makes it visible.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        return controller.get().also { controllers[it] = controller }
    }

    /**
     * Each activity started here with its controller: added by start, re-keyed by focusRecreated,
     * removed by follow when an activity finishes, emptied by startProviders.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * Runs the main looper until [done], its clock going on as real time does (work on other threads,
     * such as network calls, goes on meanwhile), and the display drawing a frame as the clock passes.
     */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        // The deadline is on the wall clock, not the looper's, so the time-out holds however far
        // the looper's clock has run.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each pass: 16 ms of looper time, the biometric check, the condition, then 16 ms of
            // real sleep so other threads get on; the default 20,000 ms allows at most 1,250
            // passes, and a time-out of 0 or less fails without asking the condition.
            frame()
            answerBiometricPrompt()
            if (done()) return
            Thread.sleep(FRAME.toMillis())
        }
        // The error lists what every window shows, not only one activity's.
        error("timed out; the screen shows ${screenTexts()}")
    }

    /** Runs the main looper for a frame's time; an activity's recreation that fails for want of a frame ends after it. */
    private fun frame() = runCatching { shadowOf(Looper.getMainLooper()).idleFor(FRAME) }.onFailure { focusRecreated(it) }

    /**
     * A recreated activity (a new night mode, a configuration change) gains window focus once its window has laid out
     * its first frame, as on a device. Robolectric's recreation gives it focus at once, and fails ([failure]) while the
     * window has had no frame, as here, where the display draws frames only as time passes: the frame passes, then the
     * recreation ends as Robolectric's would (focus, top resumed), and its controller stands for the new activity.
     */
    private fun focusRecreated(failure: Throwable) {
        // After Robolectric's recreation the controller returns the new activity while the map's
        // key is still the old one, which is how a recreation is told apart; with none, the
        // failure is of another kind and is thrown on.
        val recreated = controllers.map { it.key to it.value }.filter { (old, controller) -> controller.get() !== old }.ifEmpty { throw failure }
        // Re-keyed so that follow and later passes reach the new activity.
        recreated.forEach { (old, controller) -> controllers.remove(old); controllers[controller.get()] = controller }
        // The new window gets its first frame before it is given focus.
        frame()
        recreated.forEach { (_, controller) -> controller.windowFocusChanged(true).topActivityResumed(true) }
    }

    /**
     * What a frame's draw does first in each composition of [view] (Robolectric draws none): lays out what changed,
     * composing the lazy lists' visible items, before the screen is read. (Not on each frame: a screen that holds its
     * first frame back in a pre-draw listener, as MainActivity does until start-up ends, would never see one.)
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun draw(view: View) {
        // A window not yet laid out is left to its own first layout.
        if (view is ViewRootForTest && view.isLaidOut) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { draw(view.getChildAt(it)) }
    }

    /** The texts that the windows on screen show (views and Compose semantics, fields' values too), dialogs included; [of]: only that activity's. */
    fun screenTexts(of: Activity? = null): List<String> = roots(of).onEach { draw(it) }.flatMap { viewTexts(it) }

    /** The windows on screen, dialogs included; [of]: only that activity's. */
    fun roots(of: Activity?): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { of == null || it == of.window.decorView || it.context.getActivity() == of }

    /** The texts that [view] and the views inside it show, those of views that a composition holds (a fragment's) included. */
    fun viewTexts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else
        (if (view is ViewRootForTest) semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is TextView) listOf(view.text.toString()).filter { it.isNotBlank() } else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) } else emptyList())

    /**
     * Each node's text and, for a field, its value; a node with neither adds nothing.
     */
    private fun semanticsTexts(node: SemanticsNode): List<String> =
        semanticsNodes(node).flatMap { (it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText))).map { text -> text.text } }

    /**
     * A finger's tap on [view], once its window has laid out what changed: a touch down and up at the view's centre, in
     * window coordinates, dispatched to the window's root view (so it reaches what the screen shows there), then a frame.
     */
    fun touch(view: View) {
        // Waits for the layout first, so the view's position and size are those it is drawn at.
        idleUntil { !view.rootView.isLayoutRequested }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Both events share this down time, as a tap's do.
        val down = SystemClock.uptimeMillis()
        // Example: a 200 by 80 px view at (40, 100) in its window is touched at (140, 140).
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
                .apply { source = InputDevice.SOURCE_TOUCHSCREEN; view.rootView.dispatchTouchEvent(this) }.recycle()
        }
        // One frame lets what the touch changed show before the caller reads the screen.
        frame()
    }

    /** No biometric hardware: a moment after a biometric prompt asks, the system ends its authentication with that error. */
    private fun answerBiometricPrompt() {
        // Nothing to answer while no prompt is current.
        val prompt = ShadowBiometricPrompt.getCurrentPrompt() ?: return
        // A new prompt starts its own wait; the same one keeps the time it was first seen.
        if (biometricPrompt?.first != prompt) biometricPrompt = prompt to SystemClock.uptimeMillis()
        // uptimeMillis follows the looper's clock, which idleUntil moves on 16 ms a pass: a prompt
        // first seen at 5,000 ms is answered at 5,112 ms, seven passes later.
        if (SystemClock.uptimeMillis() - biometricPrompt!!.second < BIOMETRIC_ANSWER_MS) return
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, "No biometric hardware")
    }

    /**
     * The prompt last seen and the uptime it was first seen at; as a field of this object it
     * outlives a single test.
     */
    private var biometricPrompt: Pair<BiometricPrompt, Long>? = null
    private const val BIOMETRIC_ANSWER_MS = 100L
    /**
     * Block size in bytes for the registered disk figures.
     */
    private const val BLOCK = 4096L
    /**
     * About 60 frames a second.
     */
    private val FRAME = Duration.ofMillis(16)
    /**
     * How long follow waits for an activity to start another before taking it as the last.
     */
    private const val SETTLE_MS = 10_000L
}
