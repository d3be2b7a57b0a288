/*
 * Defines what the referral details screen must offer and how it is launched. View lists the calls
 * that fill in the headers, unit and leader info, referral status and missionaries, plus the
 * actions that dial, message, email or open unit location. Boolean arguments toggle visibility.
 * The companion pairs IntentOptions with MissionaryReferralDetailsActivity, so the intent carries
 * a referralId extra.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import android.content.Intent

import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra

import org.joda.time.DateTime
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.types.ReferralStatus
import org.valnoria.ldstools.webservice.map.DtoMapLocation

class MissionaryReferralDetailsContract {

    interface View {
        fun setPageTitle(title: CharSequence)
        fun showNotAssignedHeader()
        fun showFirstMeetingDayAndTime(text: String)
        fun showSacramentMeetingDayAndTime(text: String)
        fun showHelpfulMessage(text: String)
        fun showAssignedMissionHeader(text: String)
        fun showMissionOfficeNameLabel(text: String)
        fun showMissionOfficeInfo()
        fun showMissionOfficeDivider(visible: Boolean)
        fun showWardMissionLeaderInfo(visible: Boolean)
        fun loadWardMissionLeaderInfo(resId: Int, name: String, phone: String, email: String)
        fun showUnitInfo()
        fun showUnitName(text: String)
        fun showUnitAddress(address: String)
        fun showUnitLeaderDivider(visible: Boolean)
        fun showUnitLeaderInfo()
        fun showUnitLeaderTitle(text: String)
        fun showUnitLeaderName(text: String)
        /**
         * The defaults let a caller show a number with text alone, or hide the row by passing only
         * visible = false.
         */
        fun showUnitLeaderPhone(text: String = "", visible: Boolean = true)
        /**
         * Three values go in together: the status, its date, and a separate date used for the
         * status label.
         */
        fun showReferralStatus(date: DateTime, status: ReferralStatus, referralLabelDate: DateTime)
        fun showMissionaries(visible: Boolean)
        fun addMissionaries(missionaries: List<Missionary>)
        fun showMissionaryMessageButton(visible: Boolean)
        fun showMissionaryPhoneButton(visible: Boolean)
        fun showMissionaryEmailButton(visible: Boolean)
        fun showMissionEmail(email: String, visible: Boolean)
        fun showMissionPhone(phone: String, visible: Boolean)
        /**
         * The source argument tells analytics where the dial, message or email action started.
         */
        fun dialPhone(phone: String, source: Parameter.PhoneSourceValue)
        fun sendMessage(phone: String, source: Parameter.PhoneSourceValue)
        fun sendEmail(email: String, source: Parameter.EmailSourceValue)
        fun showOfflineMessage(visible: Boolean)
        fun launchUnitInformation(mapLocation: DtoMapLocation)
    }


    /**
     * ActivityCompanion from the extras library connects IntentOptions to the activity class for
     * building and reading its intents.
     */
    companion object : ActivityCompanion<IntentOptions>(
        IntentOptions,
        MissionaryReferralDetailsActivity::class
    )

    object IntentOptions {
        /**
         * The referral id is stored as a Long extra on the Intent through a property delegate.
         */
        var Intent.referralId by IntentExtra.Long()
    }
}
