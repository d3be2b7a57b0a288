/*
 * Walks the app from its launcher to Home and through every way out of Home, driving it only with
 * dispatched touch and key events. AppHost prepares the process and moves activities on; this
 * class finds controls among Compose semantics nodes paired with their window, fingers them
 * through fingerAt, which sends each event to the activity's topmost window, and waits with settle
 * until the screen holds still. check and unanswered touches add to faults, which must be empty at
 * the end; a wrong screen type or a failed way back fails at once.
 */
package org.valnoria.ldstools

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.main.StartupViewModel
import org.valnoria.ldstools.ux.pin.InAppPinActivity
import org.valnoria.ldstools.ux.sync.SyncActivity
import stubs.ShadowNativeSharedCounter
import stubs.StubServers

/**
 * The walk from the start on a phone of 360 by 740 dp, all by touch, as the window system hands a finger's touch on (to the
 * topmost window): sign-in, the sync options, the first sync and the new PIN, then on Home each tile, the drawer and search,
 * and back. Each screen on the way shows each of its controls with a size and whole on the screen (one in a scrolling list may
 * lie past its edge), and each touch reaches its control: the screen it opens shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartWalkTest {
    /**
     * JUnit makes a new instance for each test, so the stub servers start with each test and stop
     * in stop() after it.
     */
    private val stubs = StubServers.start(StubServers.DEFAULT_PORT)
    /**
     * Faults are collected across the walk and compared with an empty string at the end, so one
     * run reports all of them.
     */
    private val faults = mutableListOf<String>()

    @After
    fun stop() = stubs.stop()

    @Test
    fun everyWayInFromTheStartShowsItsControlsAndTakesATouch() {
        val app = RuntimeEnvironment.getApplication()
        // Must come before the first activity, so the providers and singletons are this test's.
        AppHost.startProviders()
        // follow goes on through whatever the launcher starts, to the screen that starts no other.
        val signIn = AppHost.follow(AppHost.start(Intent().setClassName(app, AppStart.LAUNCHER))) as ComponentActivity
        check(signIn, "sign-in")
        AppHost.type(signIn, SyncedApp.USER)
        // tagged waits until the button shows; the tap goes to its centre.
        touch(signIn, tagged(signIn, "NextButton"))
        // The password field showing marks the username step as done.
        AppHost.idleUntil { nodes(signIn).any { tag(it.second) == "PasswordField" } }
        check(signIn, "password")
        AppHost.type(signIn, SyncedApp.PASSWORD)
        touch(signIn, tagged(signIn, "NextButton"))
        // From here the flow follows AppHost.signInAndSync, with its direct calls replaced by
        // touches.
        AppHost.idleUntil(60_000) { signIn.isFinishing || shadowOf(signIn).peekNextStartedActivity() != null }
        val options = AppHost.follow(signIn)
        check(options, "sync options")
        // the options' one button, in the bottom bar, starts the sync
        touch(options, controls(options).maxBy { it.second.boundsInWindow.bottom })
        AppHost.idleUntil(60_000) { shadowOf(options).peekNextStartedActivity() != null }
        val sync = AppHost.follow(options)
        if (sync is SyncActivity) AppHost.idleUntil(180_000) { sync.isFinishing || shadowOf(sync).peekNextStartedActivity() != null }
        val pin = AppHost.follow(sync) as InAppPinActivity
        check(pin, "new PIN")
        // The keys are tapped twice, to enter and then confirm the PIN.
        repeat(2) { (SyncedApp.PIN.map { "Key_$it" } + "Key_Enter").forEach { touch(pin, tagged(pin, it)) } }
        val home = AppHost.follow(pin) as MainActivity
        // Home's start-up must finish before the sheet and the tiles can be read.
        AppHost.idleUntil(60_000) { ViewModelProvider(home)[StartupViewModel::class.java].createFinished }
        // What's new, in a sheet over Home at the first start, goes with back
        AppHost.idleUntil { AppHost.roots(home).size > 1 }
        back(home)
        // roots counts windows: one left means only Home's own.
        AppHost.idleUntil { AppHost.roots(home).size == 1 }
        check(home, "Home")
        val homeRoute = AppHost.route(home)
        // At Home means the start route, a single window (no sheet or dialog) and no drawer
        // entries on screen.
        val atHome = { AppHost.route(home) == homeRoute && AppHost.roots(home).size == 1 && tags(home).none { it.startsWith("DrawerEntry_") } }
        val visited = mutableSetOf<String>()
        // each tile as Home's list shows it whole, down to the list's end, then the bottom bar's drawer and search
        val search = app.getString(R.string.search_button)
        // Compose's own string for closing a drawer, looked up among the controls' descriptions to
        // close the drawer.
        val closeDrawer = app.getString(androidx.compose.ui.R.string.close_drawer)
        while (true) {
            settle(home)
            // Order of ways: an unvisited tile shown whole; with none, a scroll of Home's list and
            // another look; once no list scrolls, the drawer button, then search (matched by its
            // description); with all visited, the loop ends.
            val way = tags(home).firstOrNull { it.startsWith("Tile_") && it !in visited && whole(home, it) != null }
                ?: if (scroll(home)) continue else listOf("DrawerNavigationButton", search).firstOrNull { it !in visited } ?: break
            visited += way
            // The snapshot before the touch tells whether it changed anything.
            val before = shown(home)
            touch(home, whole(home, way) ?: error("$way is not shown whole on Home"))
            // A touch that changes nothing on screen and starts nothing within 20 s is a fault,
            // not a failure; the walk goes on.
            runCatching { AppHost.idleUntil { shown(home) != before || shadowOf(home).peekNextStartedActivity() != null } }
                .onFailure { faults += "$way on Home: not reached by a touch" }
            // another app's screen (a browser's) is not this app's to check
            val opened = shadowOf(home).nextStartedActivity?.takeIf { it.component != null }?.let { AppHost.follow(AppHost.start(it)) } ?: home
            settle(opened)
            check(opened, way)
            // The opened activity is finished here; Home is not.
            if (opened !== home) opened.finish()
            // back, or for the drawer (which back leaves open) a tap on its scrim, beside it
            repeat(MAX_BACKS) {
                if (atHome()) return@repeat
                // A close-drawer control, if shown, is tapped instead of back.
                controls(home).firstOrNull { closeDrawer in described(it.second) }?.let { touch(home, it) } ?: back(home)
                settle(home)
            }
            assertTrue("back from $way", atHome())
        }
        // The faults joined by line ends, so a failure lists them all.
        assertEquals("", faults.joinToString("\n"))
    }

    /** Notes each control of [activity]'s windows that has no size, or that lies past the edge of its window and of any list. */
    private fun check(activity: Activity, screen: String) {
        // Read only to lay out the windows before measuring.
        AppHost.screenTexts(activity)
        AppHost.roots(activity).forEach { root ->
            val window = Rect(0, 0, root.width, root.height)
            views(root).filter { it.isShown && it.isEnabled && it.hasOnClickListeners() }.forEach { view ->
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                // The resource name of the id, or the class name when the view has no id resource.
                val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
                if (view.width == 0 || view.height == 0) faults += "$screen: $name is 0 px"
                else if (!inList(view) && !window.contains(Rect(at[0], at[1], at[0] + view.width, at[1] + view.height))) faults += "$screen: $name is off the screen"
            }
        }
        // Nodes with empty bounds are off screen and not checked.
        controls(activity).filter { (_, node) -> !node.boundsInWindow.isEmpty }.forEach { (_, node) ->
            val shown = node.boundsInWindow
            val name = (tag(node) ?: described(node).joinToString()).ifEmpty { "a control at ${shown.topLeft}" }
            if (node.size.width == 0 || node.size.height == 0) faults += "$screen: $name is 0 px"
            else if (!inList(node) && (shown.width < node.size.width - 1 || shown.height < node.size.height - 1)) faults += "$screen: $name is cut by the screen's edge"
        }
    }

    /**
     * Each view before its children, depth first.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    /**
     * Ancestors only, from the view's parent up.
     */
    private fun inList(view: View) = generateSequence(view.parent as? View) { it.parent as? View }
        .any { it is RecyclerView || it is AbsListView || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView }

    /**
     * The node itself counts, then its parents: a node that is a scrolling list is in one.
     */
    private fun inList(node: SemanticsNode) = generateSequence(node) { it.parent }.any { n ->
        SemanticsProperties.VerticalScrollAxisRange in n.config || SemanticsProperties.HorizontalScrollAxisRange in n.config
    }

    /** The Compose nodes of [activity]'s windows, each with its window. */
    private fun nodes(activity: Activity) = AppHost.roots(activity).flatMap { root -> AppHost.semanticsNodes(root).map { root to it } }

    /** The enabled controls among them. */
    private fun controls(activity: Activity) =
        nodes(activity).filter { (_, node) -> SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config }

    private fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Only tags of nodes with some part on screen.
     */
    private fun tags(activity: Activity) = nodes(activity).filter { !it.second.boundsInWindow.isEmpty }.mapNotNull { tag(it.second) }

    /**
     * Descriptions of the node and of everything under it.
     */
    private fun described(node: SemanticsNode) = AppHost.semanticsNodes(node).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The node tagged [tag], once [activity] shows it. */
    private fun tagged(activity: Activity, tag: String): Pair<View, SemanticsNode> {
        // Waits up to 20 s, then returns the node with its window.
        val shown = { nodes(activity).firstOrNull { tag(it.second) == tag && !it.second.boundsInWindow.isEmpty } }
        AppHost.idleUntil { shown() != null }
        return shown()!!
    }

    /** What [activity]'s windows show: each Compose node on screen, by what it says and where. */
    private fun shown(activity: Activity): Set<String> {
        AppHost.screenTexts(activity)
        // Each on-screen node as one string of tag, text, description and bounds, so a move or a
        // change of text alters the set; equal strings merge.
        return nodes(activity).map { it.second }.filter { !it.boundsInWindow.isEmpty }.map { "${tag(it)} ${it.config.getOrNull(SemanticsProperties.Text)} ${it.config.getOrNull(SemanticsProperties.ContentDescription)} ${it.boundsInWindow}" }.toSet()
    }

    /** Runs frames until what [activity] shows holds still from one frame to the next (a list or sheet at rest). */
    private fun settle(activity: Activity) {
        var last: Set<String>? = null
        // The first call compares with null and fails; later ones compare with the set of the pass
        // before, so two equal sets a frame apart end the wait.
        AppHost.idleUntil { shown(activity).let { now -> (now == last).also { last = now } } }
    }

    /** The control of [activity] that bears the tag [way] or is described as it, once it shows whole (not cut by a list's edge). */
    private fun whole(activity: Activity, way: String) = nodes(activity).firstOrNull { (_, node) ->
        (tag(node) == way || SemanticsActions.OnClick in node.config && way in described(node)) && !node.boundsInWindow.isEmpty &&
            node.boundsInWindow.height >= node.size.height - 1 && node.boundsInWindow.width >= node.size.width - 1
    }

    /**
     * A finger's drag up on [activity]'s first list that scrolls further down, by a part of the screen, held still at the end so
     * that the list does not fling on (a touch would stop a fling rather than tap); false: every list is at its end.
     */
    private fun scroll(activity: Activity): Boolean {
        // The first list not at its end, in window order.
        val list = nodes(activity).firstOrNull { (_, node) ->
            node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true
        } ?: return false
        val centre = list.second.boundsInWindow.center
        // At xhdpi 600 px is 300 dp. Example: a centre at y 800 gives moves at 800, 740 and so on
        // down to 200, eleven in all.
        val steps = (0..DRAG_STEPS).map { MotionEvent.ACTION_MOVE to centre.y - SCROLL_PX * it / DRAG_STEPS }
        // Then one more move at 200, which counts as a hold, and the lift there; the first move,
        // at the down's own y, also counts as a hold.
        fingerAt(activity, list.first, centre.x, listOf(MotionEvent.ACTION_DOWN to centre.y) + steps + (MotionEvent.ACTION_MOVE to steps.last().second) +
            (MotionEvent.ACTION_UP to steps.last().second))
        // True: a scroll was made, and the caller looks again.
        return true
    }

    /** A finger's tap at the centre of [control] (a node of a window). */
    private fun touch(activity: Activity, control: Pair<View, SemanticsNode>) {
        val centre = control.second.boundsInWindow.center
        // Down and up at the same place, one step apart.
        fingerAt(activity, control.first, centre.x, listOf(MotionEvent.ACTION_DOWN to centre.y, MotionEvent.ACTION_UP to centre.y))
    }

    /**
     * A finger's [moves] (action, y) at x [x] of the window [root], as the window system hands them on: to the topmost window of
     * [activity], at the place in that window; a move that stays put comes after a pause ([HOLD_MS]).
     */
    private fun fingerAt(activity: Activity, root: View, x: Float, moves: List<Pair<Int, Float>>) {
        // The last window added is the topmost, where the window system sends a touch.
        val top = AppHost.roots(activity).last()
        // Both positions are on the screen, so a point of root is moved into the top window's
        // coordinates: with root at (0, 0) and a sheet at (0, 400), y 900 becomes 500.
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        val topAt = IntArray(2).also { top.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        var time = down
        moves.forEachIndexed { i, (action, y) ->
            time += if (i > 0 && y == moves[i - 1].second && action == MotionEvent.ACTION_MOVE) HOLD_MS else STEP_MS
            MotionEvent.obtain(down, time, action, x + at[0] - topAt[0], y + at[1] - topAt[1], 0)
                .apply { source = InputDevice.SOURCE_TOUCHSCREEN; top.dispatchTouchEvent(this) }.recycle()
        }
        // Lays out the windows once the gesture ends.
        AppHost.screenTexts(activity)
    }

    /** The back button: the system hands it to the topmost window of [activity]. */
    private fun back(activity: Activity) {
        val top = AppHost.roots(activity).last()
        // A down and an up, both to the topmost window, as one press.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        AppHost.screenTexts(activity)
    }

    companion object {
        /**
         * Tries per way back to Home.
         */
        const val MAX_BACKS = 3
        const val SCROLL_PX = 600f
        const val DRAG_STEPS = 10
        /**
         * One frame's time between events.
         */
        const val STEP_MS = 16L
        const val HOLD_MS = 200L
    }
}
