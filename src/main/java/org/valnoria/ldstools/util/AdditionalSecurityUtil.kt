/*
 * Decides, when an activity starts, whether the user must pass a PIN check or should be offered
 * PIN or fingerprint setup. checkForAdditionalSecurity reads derived properties that combine
 * report-manager, sync-rights and PIN preference flags. It then does one of three things: finishes
 * the activity and opens the PIN prompt, shows a setup dialog, or does nothing. A true result
 * tells the caller that this activity is being replaced or covered, so it should not carry on as
 * normal.
 */
package org.valnoria.ldstools.util

import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

import org.valnoria.ldsaccount.prefs.LdsPinPrefs
import org.valnoria.ldstools.App
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.dialog.SetupAuthenticationDialog

class AdditionalSecurityUtil(private val ldsPinPrefs: LdsPinPrefs,
                             private val prefs: Prefs,
                             private val leaderReportManager: LeaderReportManager,
                             private val internalIntents: InternalIntents) {

    /**
     * True only for users who need or already have extra security, and then only when the session
     * has expired, or when no PIN is set and fingerprint is not required. For example, a user with
     * a PIN and an unexpired session gets false.
     */
    private val isSecurityPromptRequiredNow: Boolean
        get() = userNeedsOrHasAdditionalSecuritySetup() && (App.isApplicationSessionTimeExpired() || !ldsPinPrefs.userHasPinSetup() && !ldsPinPrefs.fingerprintRequired)


    /**
     * Any one of the three flags is enough to make security required.
     */
    val isAdditionalSecurityRequiredForUser: Boolean
        get() = leaderReportManager.isAdditionalSecurityRequiredForUser || prefs.isHasRoleBasedSyncRights || ldsPinPrefs.fingerprintRequired


    // Returns (true) if a PIN prompt or the PIN setup dialog was shown, else (false)
    fun checkForAdditionalSecurity(fragmentActivity: FragmentActivity, skipAdditionalSecurity: Boolean): Boolean {
        if (skipAdditionalSecurity) {
            return false
        }

        if (isSecurityPromptRequiredNow) {
            // finish current activity and launch pin check
            internalIntents.showPinPrompt(fragmentActivity, fragmentActivity.intent)
            // The current intent is passed to the prompt before finishing, so the prompt gets what
            // this activity was launched with and this screen leaves the back stack.
            fragmentActivity.finish()

            return true
        } else if (!ldsPinPrefs.userHasPinSetup() && !ldsPinPrefs.fingerprintRequired && !prefs.isHasNonLeaderPinMessageShown) {
            // show message to set up a pin or fingerprint (but only once)
            val fragmentManager = fragmentActivity.supportFragmentManager
            // Reached only when no prompt is required now. Still returns true if a setup dialog
            // with the same tag is already showing and nothing new is added.
            showNonRequiredPinOptionDialog(fragmentManager)

            return true
        }

        return false
    }

    private fun showNonRequiredPinOptionDialog(fragmentManager: FragmentManager) {
        // The tag lookup stops a second dialog from being stacked when this runs again while one
        // is still attached.
        if (fragmentManager.findFragmentByTag(SetupAuthenticationDialog.TAG) == null) {
            val dialog = SetupAuthenticationDialog.newInstance(false)
            dialog.show(fragmentManager, SetupAuthenticationDialog.TAG)
        }
    }

    fun userNeedsOrHasAdditionalSecuritySetup(): Boolean {
        return isAdditionalSecurityRequiredForUser || ldsPinPrefs.userHasPinSetup()
    }

}
