package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ui.widget.input.ListFilterEditText
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.map.droppin.DropPinOnMapActivity
import stubs.ShadowNativeSharedCounter

/**
 * A new referral from Home's Missionary tile: the friend's name, phone (contact step), language (preferences step) and a
 * location found on the drop-pin map (the map stand-in, the tools stand-in's geocode); with consent, Send posts it
 * to the tools stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class NewReferralJobTest {
    @Test
    fun newReferralWithAMapLocationIsSent() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_MISSIONARY")
        AppHost.tapText(home, home.getString(R.string.referral_new_referral))
        type(home, "NewReferralFragment", 0, "Sam Rivers") // the friend's name

        tapEdit(home, 1) // the friend's contact information
        type(home, "ReferralContactFragment", 0, "801-555-0199")
        home.onBackPressedDispatcher.onBackPressed()
        tapEdit(home, 3) // preferences
        AppHost.tapText(home, home.getString(R.string.select_a_language))
        type(home, "ReferralLanguageFragment", 0, "Spanish")
        AppHost.tapText(home, "Spanish")
        home.onBackPressedDispatcher.onBackPressed()

        tapEdit(home, 2) // the friend's address or country: the drop-pin map
        var picker: ShadowActivity.IntentForResult? = null
        AppHost.idleUntil {
            picker = generateSequence { shadowOf(home).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == DropPinOnMapActivity::class.java.name }
            picker != null
        }
        val map = AppHost.start(picker!!.intent)
        // the map first asks for the device's location; the user goes on without it
        AppHost.idleUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } }
        AppHost.touch(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        var googleMap: GoogleMap? = null
        ((map as DropPinOnMapActivity).supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { googleMap = it }
        val search = map.findViewById<ListFilterEditText>(R.id.listFilterEditText).filterEditText
        search.setText("12 Oak Lane")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = map.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.idleUntil { results.childCount > 0 && googleMap != null }
        AppHost.touch(results.getChildAt(0))
        // the sheet slides up; a finger taps it once it is up
        AppHost.idleUntil { ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().lastOrNull()?.behavior?.state == BottomSheetBehavior.STATE_EXPANDED }
        AppHost.touch(views(map).first { it.id == R.id.fab && it.isShown })
        AppHost.idleUntil { map.isFinishing }
        // saving first centres the map on the pin; the map closes only after that
        val centre = googleMap!!.cameraPosition.target
        assertEquals(listOf(40.3916, -111.8508), listOf(centre.latitude, centre.longitude))
        shadowOf(home).receiveResult(picker!!.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        AppHost.idleUntil { "12 Oak Lane\nMaple Grove, UT 84000" in AppHost.screenTexts(home) }

        clickNear(home, home.getString(R.string.referral_who_consent)) // the consent box
        AppHost.tapText(home, home.getString(R.string.send))
        val tools = SyncedApp.stubs.tools
        AppHost.idleUntil { tools.log.any { it.startsWith("POST v5/referrals") } }
        val sent = synchronized(tools.data()) { (tools.data()["referrals"] as List<*>).map { it as Map<*, *> }.last() }
        assertEquals(listOf("Sam", "Rivers", "801-555-0199", "12 Oak Lane\nMaple Grove, UT 84000", 2),
            listOf(sent["firstName"], sent["lastName"], sent["phone"], sent["address"], (sent["languageCode"] as Number).toInt()))
        AppHost.idleUntil { home.getString(R.string.referral_who_consent) !in AppHost.screenTexts(home) }
    }

    private fun screen(activity: Activity) =
        AppHost.screen(activity as MainActivity)

    /** The Compose nodes of [activity]'s screen (the navigation's current one). */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val screen = screen(activity)
        return screen?.view?.let { AppHost.semanticsNodes(it) }.orEmpty()
    }

    private fun views(activity: Activity): List<View> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        return ShadowDialog.getShownDialogs().flatMap { all(it.window!!.decorView) } + all(activity.window.decorView)
    }

    /** Types [text] into the [index]th text field of the screen [on] (its fragment's name), as the keyboard would. */
    private fun type(activity: Activity, on: String, index: Int, text: String) {
        val field = { nodes(activity).filter { SemanticsActions.SetText in it.config }.getOrNull(index) }
        AppHost.idleUntil { screen(activity)?.javaClass?.simpleName == on && field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idleUntil { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /** Taps the [index]th Edit button of the new referral's cards. */
    private fun tapEdit(activity: Activity, index: Int) {
        val edits = { nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.edit) } } }
        AppHost.click(activity, "Edit $index") { edits().drop(index).take(1) }
    }

    /** Taps the button in the row that shows [text]. */
    private fun clickNear(activity: Activity, text: String) {
        AppHost.click(activity, text) {
            nodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.take(1).map { row ->
                generateSequence(row) { it.parent }.firstNotNullOf { p -> p.children.flatMap { listOf(it) + it.children }.firstOrNull { SemanticsActions.OnClick in it.config } }
            }
        }
    }
}
