/*
 * Checks whether Google Play services is usable and, when it is not, may show the platform's error
 * dialog, limited by a reminder interval. checkGooglePlayServices reports the status and shows a
 * dialog only if the Play Store package is installed. The dialog step reads the last reminder
 * instant from AppPreferenceDataSource and skips when fewer than 30 days have passed. Cancelling
 * the dialog writes the current instant back, which starts the next 30-day quiet period.
 */
package org.valnoria.ldstools.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface

import co.touchlab.kermit.Logger

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.time.Instant
import java.time.temporal.ChronoUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.mobile.coroutine.processScope

@Singleton
class PlayServicesUtil @Inject constructor(
    private val application: Application,
    private val appPreferenceDataSource: AppPreferenceDataSource,
) {

    /**
     * This is a status-only check against the application context; unlike checkGooglePlayServices,
     * it never shows UI.
     */
    val isGooglePlayInstalled: Boolean
        get() = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

    suspend fun checkGooglePlayServices(activity: Activity?): Boolean {
        activity ?: return false

        val googleApiAvailability = GoogleApiAvailability.getInstance()

        return when (val result = googleApiAvailability.isGooglePlayServicesAvailable(activity)) {
            ConnectionResult.SUCCESS -> true

            else -> {
                // The result is false for every non-success code, whether or not a dialog appears.
                if (hasGooglePlayStore()) {
                    showPlayServicesErrorDialog(activity, result)
                }

                false
            }
        }
    }

    fun hasGooglePlayStore() =
        application.packageManager
            .getInstalledPackages(0)
            .any { it.packageName == GOOGLE_PLAY_STORE_PACKAGE_NAME_NEW }

    private suspend fun showPlayServicesErrorDialog(activity: Activity?, errorCode: Int) {
        activity ?: return

        val lastGooglePlayReminderDate = appPreferenceDataSource.lastGooglePlayReminderFlow.first()
        val currentDate = Instant.now()

        // A stored instant later than now gives a negative count, which also suppresses the
        // dialog.
        val daysBetweenReminders = ChronoUnit.DAYS.between(lastGooglePlayReminderDate, currentDate)
        if (daysBetweenReminders < DAYS_BETWEEN_GOOGLE_PLAY_REMINDER) {
            Logger.d { "Google Play Services Warning, not enough days since last: $daysBetweenReminders / $DAYS_BETWEEN_GOOGLE_PLAY_REMINDER" }
            return
        }

        // When no dialog is returned, nothing is shown and no reminder date is recorded.
        val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 0) ?: return
        errorDialog.apply {

            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnCancelListener { onPlayServicesCancelAsync(it) }

            // Only these three codes replace the default text, and only when the dialog is an
            // AlertDialog.
            val messageRes = when (errorCode) {
                ConnectionResult.SERVICE_MISSING -> R.string.missing_play_services
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> R.string.update_play_services
                ConnectionResult.SERVICE_DISABLED -> R.string.disabled_play_services
                else -> -1
            }

            if (messageRes != -1 && this is AlertDialog) setMessage(activity.getString(messageRes))
        }.show()
    }

    /**
     * The write runs in a coroutine on processScope because the cancel listener is not a suspend
     * context. Only a cancel records the date, so closing the dialog any other way lets it
     * reappear on the next check.
     */
    private fun onPlayServicesCancelAsync(dialogInterface: DialogInterface) = processScope.launch {
        Logger.d { "Google Play Services Warning suspended for $DAYS_BETWEEN_GOOGLE_PLAY_REMINDER days" }
        appPreferenceDataSource.setLastGooglePlayReminder(Instant.now())
        dialogInterface.dismiss()
    }

    companion object {
        private const val DAYS_BETWEEN_GOOGLE_PLAY_REMINDER = 30
        private const val GOOGLE_PLAY_STORE_PACKAGE_NAME_NEW = "com.android.vending"
    }
}
