/*
 * Imports a custom list received by NFC. In the background it reads the NDEF messages from the
 * intent, parses the first record whose type matches the custom-list MIME type as JSON, drops
 * individual ids not found locally, then saves and announces the list. init must be called before
 * execute, because onPreExecute shows the progress dialog through the fragment manager and
 * loadCustomList reads the intent. The result travels as a two-element array of received and
 * missing counts, or the shared [-1, -1] error array, and onPostExecute turns it into a message
 * dialog. The class is Serializable so that saveState and restoreState can carry the task in a
 * Bundle, rebinding the fragment manager on restore.
 */
package org.valnoria.ldstools.task

import android.app.Application
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.AsyncTask
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import java.io.Serializable
import java.nio.charset.Charset
import java.util.Arrays

import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.api.nfc.DtoNfcCustomList
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.event.CustomListChangedEvent
import org.valnoria.ldstools.ui.dialog.ProgressDialogFragment
import org.valnoria.ldstools.util.CustomListUtil
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync

import pocketbus.Bus

import timber.log.Timber

class LoadCustomListFromNfcTask(
    @Transient val application: Application,
    @Transient val individualManager: IndividualManager,
    @Transient val customListManager: CustomListManager,
    @Transient val customListUtil: CustomListUtil,
    @Transient val bus: Bus,
    @Transient val analytics: Analytics,
    @Transient val customListServices: LDSCustomListSync,
    @Transient val gson: Gson
) : AsyncTask<Void, Void, Array<Int>>(), Serializable {

    @Transient private var fragmentManager: FragmentManager? = null
    @Transient private var intent: Intent? = null

    fun init(fragmentManager: FragmentManager?, intent: Intent): LoadCustomListFromNfcTask {
        this.intent = intent
        this.fragmentManager = fragmentManager
        return this
    }

    override fun onPreExecute() {
        super.onPreExecute()
        ProgressDialogFragment.newInstance(R.string.loading_custom_list).show(fragmentManager, TAG)
    }

    /**
     * Any exception from loading or saving is logged and returned as the error array, so
     * onPostExecute still runs and dismisses the dialog.
     */
    override fun doInBackground(vararg params: Void): Array<Int> {
        return try {
            loadCustomList()
        } catch (e: Exception) {
            Timber.e(e, "Failed to load custom list from NFC")
            error
        }
    }

    override fun onPostExecute(results: Array<Int>) {
        super.onPostExecute(results)

        // The activity is read from the progress dialog before the dialog is dismissed, so the
        // result dialog still has a host.
        val progressDialog = fragmentManager?.findFragmentByTag(TAG) as ProgressDialogFragment?
        val activity = progressDialog?.activity
        progressDialog?.dismiss()

        // Worked cases: [5, 2] shows not_all_members_available, [3, 3] shows
        // all_members_unavailable, [4, 0] sets resId to -1 and shows nothing, and [-1, -1] shows
        // error_receiving_list.
        if (results.size == 2) {
            val totalMembers = results[0]
            val loadedMembers = results[1]
            val resId: Int
            when {
                loadedMembers > 0 -> resId = if (totalMembers == loadedMembers) {
                    R.string.all_members_unavailable
                } else {
                    R.string.not_all_members_available
                }
                loadedMembers == -1 && totalMembers == -1 -> resId = R.string.error_receiving_list
                else -> resId = -1
            }

            // No dialog is shown when the progress dialog, and therefore its activity, could not
            // be found.
            if (resId > -1 && activity != null) {
                MaterialDialog.Builder(activity)
                        .content(resId)
                        .positiveText(R.string.ok)
                        .show()
            }
        }
    }

    private fun attach(activity: FragmentActivity?) {
        fragmentManager = activity?.supportFragmentManager
    }

    /**
     * Returns on the first matching record of the first message that has one; later records and
     * messages are ignored. A missing intent, a missing NDEF extra or no matching record all give
     * the error array.
     */
    private fun loadCustomList(): Array<Int> {
        if (intent != null) {
            val rawMsgs = intent!!.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            if (rawMsgs != null) {
                val msgs = arrayOfNulls<NdefMessage>(rawMsgs.size)
                for (i in rawMsgs.indices) {
                    msgs[i] = rawMsgs[i] as NdefMessage
                }
                for (msg in msgs.filterNotNull()) {
                    val records = msg.records
                    val appRecords = ArrayList<NdefRecord>()
                    for (record in records) {
                        val recordType = record.type
                        // A record matches when its type bytes equal the custom_list_mime_type
                        // string encoded in US-ASCII.
                        if (Arrays.equals(recordType, application.getString(R.string.custom_list_mime_type).toByteArray(Charset.forName(ENCODING)))) {
                            appRecords.add(record)
                        }
                    }
                    for (record in appRecords) {
                        return processRecord(record)
                    }
                }
            }
        }
        return error
    }

    private fun processRecord(record: NdefRecord): Array<Int> {
        val customList = try {
            val record_payload = String(record.payload, Charset.forName(ENCODING))
            gson.fromJson(record_payload, DtoNfcCustomList::class.java)
        } catch (e: Exception) {
            Timber.e(e, e.message)
            return error
        }

        if (customList == null) {
            return error
        }

        // The received id count is taken before any ids are removed below, and it becomes the
        // first value of the result.
        val originalIndividualsCount = customList.individualIds?.size ?: 0

        val foundIndividuals = individualManager.checkForIndividualsOnList(customList.individualIds
                ?: listOf()).toMutableList()

        // Example: ids [1, 2, 3] with [1, 3] found locally gives missing [2] and a count of 1, and
        // leaves [1, 3] on the list, so the result is [3, 1]. If nothing is found, every id is
        // counted as missing and the list is emptied.
        val missingIndividualCount = when {
            foundIndividuals.isEmpty() -> {
                val missing = customList.individualIds?.size ?: 0
                customList.individualIds?.clear()
                missing
            }
            foundIndividuals.size < originalIndividualsCount -> {
                val missingIndividualIds = customList.individualIds?.filter { item -> !foundIndividuals.contains(item) }?.toMutableList()
                        ?: mutableListOf<Long>()
                val missing = missingIndividualIds.size
                missingIndividualIds.forEach { missingIndividualId -> customList.individualIds?.remove(missingIndividualId) }
                missingIndividualIds.clear()
                missing
            }
            else -> 0
        }

        foundIndividuals.clear()

        // The list is saved with the next free order number, and then a CREATE event, an analytics
        // event and a background sync follow.
        val newCustomList = customListUtil.saveNewCustomListFromNfc(customList, customListManager.findNextListOrderNumber())
        bus.post(CustomListChangedEvent(CustomListChangedEvent.ChangeType.CREATE, newCustomList))

        analytics.postEvent("Custom List Added")

        customListServices.syncInBackground()

        // Number of received ids and how many of them are not available locally
        return arrayOf(originalIndividualsCount, missingIndividualCount)
    }

    companion object {

        val ENCODING = "US-ASCII"
        private val TAG = "LoadCustomListFromNfcTask"
        const val serialVersionUID = 1L
        private val SAVE_STATE_ID = "SAVE_STATE_" + TAG

        /**
         * The same array instance is returned for every error case.
         */
        private val error = arrayOf(-1, -1)

        fun restoreState(savedInstanceState: Bundle?, activity: FragmentActivity?): LoadCustomListFromNfcTask? {
            if (savedInstanceState == null) {
                return null
            }

            // Without a saved Bundle, restoreState returns null. Otherwise the stored task gets
            // the activity's support fragment manager, or null when no activity is given.
            val task = savedInstanceState.getSerializable(SAVE_STATE_ID) as LoadCustomListFromNfcTask?
            task?.attach(activity)

            return task
        }

        fun saveState(outState: Bundle?, task: LoadCustomListFromNfcTask?) {
            if (task != null && outState != null) {
                outState.putSerializable(SAVE_STATE_ID, task)
            }
        }
    }
}
