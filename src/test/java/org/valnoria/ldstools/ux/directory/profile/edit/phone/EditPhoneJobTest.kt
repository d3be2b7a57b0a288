/*
 * Reaches the phone editor the way a user does, through the Missionary drawer entry and a new
 * referral, then checks its validation and its save. View models come from the screens that
 * awaitScreen returns. NewReferralViewModel is the exception: it comes from the navigation
 * back-stack entry of NewReferralSubGraph, the scope it is fetched from. An invalid number must
 * leave the editor on screen with its error. A valid number must return to the profile edit and
 * reach the service's household data as +1 followed by the digits.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileFragment
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileViewModel
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralSubGraph
import org.valnoria.ldstools.ux.missionary.referral.newreferral.NewReferralViewModel
import stubs.ShadowNativeSharedCounter

/**
 * Edit phone, reached from Home as a user reaches it (the profile's own edit is not reachable yet): Missionary, new
 * referral, the edit of one's own contact information, a phone of edit profile. An invalid number is refused with
 * the screen's error; a valid one is saved and reaches the tools stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class EditPhoneJobTest {
    /**
     * Returns the fragment that AppHost reports as current, or null.
     */
    private fun MainActivity.screen(): Fragment? =
        AppHost.screen(this)

    /**
     * Waits until the current screen is an F, then returns it; reified lets the is-check and the
     * cast use F at run time.
     */
    private inline fun <reified F : Fragment> MainActivity.awaitScreen(): F {
        AppHost.idleUntil { screen() is F }
        return screen() as F
    }

    @Test
    fun editPhoneRefusesAnInvalidNumberAndSavesAValidOne() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_MISSIONARY")
        AppHost.tapText(home, home.getString(R.string.referral_new_referral))
        // The referral fragment is matched by its class's simple name.
        AppHost.idleUntil { home.screen()?.javaClass?.simpleName == "NewReferralFragment" }
        // getBackStackEntry throws if the subgraph's route is not on the back stack.
        val referral = ViewModelProvider(home.screen()!!.findNavController().getBackStackEntry(NewReferralSubGraph.routeDefinition.value))[NewReferralViewModel::class.java].uiState
        // Edit is tapped only once the user's contact info has loaded into the referral state.
        AppHost.idleUntil { referral.userContactInfoFlow.value != null }
        AppHost.tapText(home, home.getString(R.string.edit)) // your contact information's
        val edit = ViewModelProvider(home.awaitScreen<EditProfileFragment>())[EditProfileViewModel::class.java].uiState
        AppHost.idleUntil { !edit.phonesFlow.value.isNullOrEmpty() }
        edit.onEditPhoneClicked(edit.phonesFlow.value!!.first()) // its phone card (below the screen's fold)
        val phone = ViewModelProvider(home.awaitScreen<EditPhoneFragment>())[EditPhoneViewModel::class.java].uiState
        // Waiting for dialing code 1 ensures the editor's phone data has loaded before the number
        // is replaced.
        AppHost.idleUntil { phone.phoneDataFlow.value.dialingCode == "1" }

        // This partial number must be refused: Save shows the invalid-number error and
        // EditPhoneFragment stays current.
        phone.onPhoneNumberChanged("555-01")
        AppHost.tapText(home, home.getString(R.string.save))
        AppHost.idleUntil { home.getString(R.string.error_phone_number_invalid) in AppHost.screenTexts(home) }
        assertTrue(home.screen() is EditPhoneFragment)

        // A full number saves, and awaitScreen then confirms the return to the profile edit.
        phone.onPhoneNumberChanged("201-555-0123")
        AppHost.tapText(home, home.getString(R.string.save))
        home.awaitScreen<EditProfileFragment>()
        // the individual's update worker sends it to the stand-in
        val tools = SyncedApp.stubs.tools
        // Any PUT under v5/households/ counts as the send; the member's phones are then read from
        // the service data under its lock.
        AppHost.idleUntil(60_000) { tools.log.any { it.startsWith("PUT v5/households/") } }
        val daniel = synchronized(tools.data()) {
            (tools.data()["households"] as List<*>).flatMap { (it as Map<*, *>)["members"] as List<*> }
                .first { (it as Map<*, *>)["uuid"] == "p-0001-daniel" } as Map<*, *>
        }
        // The digits of 201-555-0123 behind dialing code 1 are stored as +12015550123; the phones'
        // text is the failure message.
        assertTrue(daniel["phones"].toString(), "+12015550123" in daniel["phones"].toString())
    }
}
