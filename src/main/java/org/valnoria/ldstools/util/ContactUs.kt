/*
 * Builds and sends a support report through LdsFeedbackUtil. send collects fixed build info, the
 * recipient and subject, named detail strings about the account, units, callings and network, and
 * any existing sync error and log files. It then passes everything to submitFeedback in one call.
 * The one-argument form fills in a default address and a subject made from the help menu label,
 * with an empty body; the body argument is not used when building the report.
 */
package org.valnoria.ldstools.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import java.io.File
import java.util.ArrayList
import java.util.LinkedList

import org.valnoria.ldsaccount.LDSAccountPrefs
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.util.LdsFeedbackUtil

class ContactUs(private val application: Application,
                private val prefs: Prefs,
                private val fileUtil: FileUtil,
                private val userLdsPositionViewManager: UserLdsPositionViewManager,
                private val unitManager: LdsUnitManager,
                private val feedbackUtil: LdsFeedbackUtil,
                private val ldsAccountPrefs: LDSAccountPrefs) {

    fun send(activity: Activity) {
        send(activity, "support@mail.example", application.getString(R.string.menu_help) + ": Android Version 3.4.1", "")
    }

    fun send(activity: Activity, emailAddress: String, subject: String, body: String) {

        // Finds the stake of the currently selected unit to get the unit type for the callings
        // text. If no stake row is found, the type falls back to 0.
        val stakeId = unitManager.findStakeIdByUnitId(prefs.currentUnitId)
        val stake = unitManager.findByRowId(stakeId)
        val unitType = stake?.unitType ?: 0

        // -------------------------------
        // App Info
        val appInfo = LdsFeedbackUtil.AppInfo().apply {
            // These build values are fixed literals and are not read from the installed package at
            // run time.
            buildTime = 1525981666469L
            `package` = "org.valnoria.ldstools"
            versionName = "3.4.1.3"
            versionCode = 34103
            // Uses the same file provider authority string resource as DatabaseUtil.
            fileProviderAuthority = activity.getString(R.string.file_provider)
        }

        // -------------------------------
        // Feedback Info
        val feedbackInfo = LdsFeedbackUtil.FeedbackInfo().apply {
            // Wrapped in a one-element array because the field takes an array of recipients.
            this.emailAddress = arrayOf(emailAddress)
            this.subject = subject
        }

        // -------------------------------
        // Details
        val details = LinkedList<LdsFeedbackUtil.Detail>().apply {
            add(LdsFeedbackUtil.Detail("Application ID", "org.valnoria.ldstools"))
            add(LdsFeedbackUtil.Detail("FilePath", application.filesDir.absolutePath))

            // Show the active network, if there is one
            val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network, so the detail is left out
            // then rather than reported as empty.
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) {
                val networkInfo = activeNetwork.toString()
                add(LdsFeedbackUtil.Detail("Network Info", networkInfo))
            }


            // Additional data field values of this report
            add(LdsFeedbackUtil.Detail("LDSAccount Username", ldsAccountPrefs.username))
            add(LdsFeedbackUtil.Detail("LDSAccount ldsindividualid", prefs.currentUserIndividualLdsId.toString()))
            add(LdsFeedbackUtil.Detail("LDSAccount ldspositions", userLdsPositionViewManager.findUserCallingsText(unitType)))
            // Uses currentUserUnitId, a separate preference from the currentUnitId used for the
            // stake lookup above.
            add(LdsFeedbackUtil.Detail("LDSAccount ldsunits", unitManager.findLdsUserUnitsText(prefs.currentUserUnitId)))
        }

        // -------------------------------
        // Attachments
        val fileList = ArrayList<File>()

        val syncErrorFile = fileUtil.syncErrorFile
        // Each attachment is added only if its file exists, so the list may be empty and feedback
        // is still submitted.
        if (syncErrorFile.exists()) {
            fileList.add(syncErrorFile)
        }
        val logFile = FileUtil.getTimberLogFile(activity)
        if (logFile.exists()) {
            fileList.add(logFile)
        }

        // -------------------------------
        // Send feedback
        feedbackUtil.submitFeedback(activity, feedbackInfo, appInfo, details, fileList)
    }
}
