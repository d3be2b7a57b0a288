/*
 * Defines how the new missionary referral screen is launched, what state it saves across
 * recreation, what it returns, and what its view must support. The companion binds the empty
 * IntentOptions to NewMissionaryReferralActivity, so a launch carries no custom extras.
 * SaveStateOptions and ActivityResultOptions add typed Bundle and Intent extension properties,
 * each delegated to an extras helper. View lists the UI operations the screen exposes to whatever
 * drives it.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import android.content.Intent
import android.os.Bundle
import java.io.File
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.intent.IntentExtra
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.webservice.map.DtoGeoCode

class NewMissionaryReferralContract {

    /**
     * ActivityCompanion pairs the options object with the activity class, giving callers one typed
     * entry point for building the launch intent.
     */
    companion object : ActivityCompanion<NewMissionaryReferralContract.IntentOptions>(
        NewMissionaryReferralContract.IntentOptions,
        NewMissionaryReferralActivity::class
    )

    object IntentOptions

    /**
     * Every property is nullable, so a Bundle without a saved value reads as null and a fresh
     * start can be told apart from restored state.
     */
    object SaveStateOptions {
        var Bundle.preferredLanguageId: Int? by BundleExtra.Int()
        var Bundle.userConfirmedLocation: Boolean? by BundleExtra.Boolean()
        var Bundle.selectedGeoCode: DtoGeoCode? by BundleExtra.Serializable()
        /**
         * Pair is Serializable, so both coordinates are written and restored together as one
         * extra.
         */
        var Bundle.selectedLatLng: Pair<Double, Double>? by BundleExtra.Serializable()
        var Bundle.latLngZoomLevel: Float? by BundleExtra.Float()
        var Bundle.searchValue: String? by BundleExtra.String()
    }

    object ActivityResultOptions {
        /**
         * Read from the result Intent; it stays null when the screen never set it.
         */
        var Intent.personGuid: String? by IntentExtra.String()

        val DISCARDED = 99
    }

    interface View {
        fun updateLanguage(language: LDSLanguage)
        fun showPreferredLanguageSelector()
        fun hideLocateOnMap()
        fun launchMap()
        fun launchUpdateProfile(personGuid: String, fields: MutableMap<String, String>)
        fun showContactInformation(show: Boolean)
        fun showContactInformationRequest(show: Boolean)
        fun showReferralForm(show: Boolean)
        fun showSelectedLocation(mapFile: File, title: CharSequence)
        /**
         * Default arguments declared here apply to every call made through View, and
         * implementations cannot redeclare them, so showUserEmail() shows an empty email.
         */
        fun showUserEmail(email: String = "", show: Boolean = true)
        fun showUserPhone(phone: String = "", show: Boolean = true)
        fun showReferralMessageIncludeInformation(show: Boolean)
        fun showReferralMessageIncludeName(show: Boolean)
        fun showReferralMessageIncludeAddress(show: Boolean)
        fun showReferralMessageValidEmail(show: Boolean)
        fun showReferralEmailSizeExceedsMaximumError(show: Boolean)
        fun showReferralPhoneSizeExceedsMaximumError(show: Boolean)
        fun showReferralAddressSizeExceedsMaximumError(show: Boolean)
        fun showReferralHelpfulMessageSizeError(show: Boolean)
        fun setReferralSuccessful(successMessage: String)
        fun setReferralInformationDiscarded()
        fun showProcessReferralFailed()
        fun close()
        fun scrollMapToTop()
        fun removeSelectedLocation(onAnimationEnd: () -> Unit)
        fun showHelpfulMessageSizeCounterMessage(message: String = "", visible: Boolean = true)
        fun showDiscardReferralDialog()
        fun dismissDialog()
        fun showDialog()
    }
}
