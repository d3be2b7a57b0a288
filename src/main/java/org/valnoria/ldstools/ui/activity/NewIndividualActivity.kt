/*
 * Shows one person's detail page on top of the household screen, resolving the person lazily from
 * an id extra or the launching URI and caching the result. getIndividual is the entry point most
 * members go through, and populatePage builds on it to show the photo, click listeners and NFC
 * sharing. The tab list is computed from several manager queries about callings, teaching
 * assignments, membership access and missionary progress. Contact export runs through a permission
 * check, an external picker or insert intent, and an accuracy warning dialog. Results come back
 * through onActivityResult, keyed by request code.
 */
package org.valnoria.ldstools.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.ActivityCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.LDSToolsProvider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContact
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmail
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhone
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager
import org.valnoria.ldstools.domain.types.ImageType
import org.valnoria.ldstools.domain.usercalling.UserCallingManager
import org.valnoria.ldstools.ui.adapter.IndividualHouseholdPagerAdapter
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.util.LdsNfcUtil

import pocketknife.BindExtra
import pocketknife.NotRequired
import pocketknife.PocketKnife

import timber.log.Timber

class NewIndividualActivity : HouseholdActivity() {
    @Inject
    lateinit var externalIntents: ExternalIntents
    @Inject
    lateinit var leaderReportManager: LeaderReportManager
    @Inject
    lateinit var missionaryProgressEmailManager: MissionaryProgressEmailManager
    @Inject
    lateinit var missionaryProgressPhoneManager: MissionaryProgressPhoneManager
    @Inject
    lateinit var userCallingManager: UserCallingManager
    @Inject
    lateinit var nfcUtil: LdsNfcUtil

    /**
     * Bound to the main looper so dialogs posted from showAccuracyWarning run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Injecting in the constructor makes the managers usable before onCreate and before any getter
     * runs.
     */
    init {
        Injector.get().inject(this)
    }

    @BindExtra @NotRequired
    var individualId = 0L
    private var individual: Individual? = null

    private// Might not have one
    /**
     * Queried again on every access; yields null when no individual resolves.
     */
    val missionaryProgressContact: MissionaryProgressContact?
        get() {
            val individual = getIndividual()
            return if (individual != null) {
                missionaryProgressContactManager.findByIndividualLdsId(individual.ldsIndividualId)
            } else {
                null
            }
        }

    /**
     * Like the contact getter, re-queried each time, and empty rather than null when no individual
     * resolves.
     */
    private val missionaryProgressPhoneList: List<MissionaryProgressPhone>
        get() {
            val individual = getIndividual()
            return if (individual != null) {
                missionaryProgressPhoneManager.findAllByIndividualLdsId(individual.ldsIndividualId)
            } else {
                emptyList()
            }
        }

    private val missionaryProgressEmailList: List<MissionaryProgressEmail>
        get() {
            val individual = getIndividual()
            return if (individual != null) {
                missionaryProgressEmailManager.findAllByIndividualLdsId(individual.ldsIndividualId)
            } else {
                emptyList()
            }
        }

    override val pageTitle: String
        get() {
            return getIndividual()?.preferredName ?: ""
        }

    override val analyticsScreenName: String
        get() = "Individual"

    /**
     * Extras are bound before saved state is restored, so individualId is set before any page code
     * calls getIndividual.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PocketKnife.bindExtras(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(this, outState)
    }

    override fun doesUserHaveEditRights(): Boolean {
        // Without a loaded household the user is treated as having no edit rights.
        val household = household ?: return false
        return editProfileUtil.userCanEditIndividual(getIndividual(), household.id)
    }

    override fun populatePage() {
        super.populatePage()

        updateIndividualPhoto()
        setClickListeners()
        setupNFC()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.household_photo).setOnClickListener { onHouseholdPhotoClick() }
        findViewById<IndividualThumbnailImageView>(R.id.individual_photo).setOnClickListener { onIndividualPhotoClick() }
    }

    /**
     * Resolution order is the bound id, then the intent URI; if both give 0 an error dialog
     * finishes the activity. The row lookup still runs with 0, and a null result is not cached, so
     * later calls query again.
     */
    override fun getIndividual(): Individual? {
        if (individual == null) {
            if (individualId == 0L) {
                individualId = findIndividualFromUri() ?: 0
                if (individualId == 0L) {
                    MaterialDialog.Builder(this)
                            .title(R.string.error)
                            .content(R.string.error_individual_not_found)
                            .positiveText(R.string.ok)
                            .onPositive { _, _ -> finish() }
                            .show()
                }
            }
            individual = individualManager.findByRowId(individualId)
        }
        return individual
    }

    /**
     * Order is fixed: CONTACT and HOUSEHOLD first, then optional tabs in this order. For example,
     * a person without MRN, expanded access or patriarch view, with no callings but with a home
     * teacher, gets CONTACT, HOUSEHOLD, HTVT.
     */
    override fun getTabsToDisplay(): List<IndividualHouseholdPagerAdapter.Tab> {
        val tabList = ArrayList<IndividualHouseholdPagerAdapter.Tab>()
        tabList.add(IndividualHouseholdPagerAdapter.Tab.CONTACT) // Always present
        tabList.add(IndividualHouseholdPagerAdapter.Tab.HOUSEHOLD) // Always present
        if (showMembershipInfoTab()) {
            tabList.add(IndividualHouseholdPagerAdapter.Tab.MEMBERSHIP_INFO) // Only present with expanded access, an MRN or as stake patriarch
        }
        if (showCallingsAndClassesTab()) {
            tabList.add(IndividualHouseholdPagerAdapter.Tab.CALLINGS_AND_CLASSES) // Sometimes hidden if no callings or classes
        }
        if (showHomeAndVisitingTeachingTab()) {
            tabList.add(IndividualHouseholdPagerAdapter.Tab.HTVT) // Sometimes hidden if no htvt data needed to be displayed
        }
        if (showMissionaryProgressTab()) {
            tabList.add(IndividualHouseholdPagerAdapter.Tab.MISSIONARY_PROGRESS) // Sometimes hidden if no progress data to display
        }

        return tabList
    }

    override fun showCallingsAndClassesTab(): Boolean {
        // Uses the row id individualId, so it works even before the individual object is loaded.
        return membersWithCallingsViewManager.doesIndividualHaveCallings(individualId) || organizationMembersViewManager.doesIndividualHaveClassAssignments(individualId)
    }

    private fun showMissionaryProgressTab(): Boolean {
        // Reads the cached field rather than getIndividual, so the result depends on the
        // individual already having been resolved.
        return missionaryProgressContactManager.hasMissionaryProgressRecordByIndividualLdsId(individual?.ldsIndividualId)
    }

    override fun showHomeAndVisitingTeachingTab(): Boolean {
        // The checks mix the household id, the row id individualId and the cached individual's id;
        // any one true shows the tab.
        return (htvtAssignmentViewManager.hasHomeTeachers(household?.id) ||
                htvtAssignmentViewManager.hasVisitingTeachers(individualId) ||
                htvtCompanionshipViewManager.isIndividualInACompanionship(individualId) ||
                personalHtvtIndividualManager.doesIndividualHavePersonalInfo(individual?.id))
    }

    private fun showMembershipInfoTab(): Boolean {
        // A missing unit makes both unit-based checks false, leaving only the MRN check.
        val isLeaderWithExpandedAccess = unit?.let { leaderReportManager.hasExpandedAccessForUnit(it) } ?: false
        val isStakePatriarchVal = unit?.let { userCallingManager.isCurrentUserStakePatriarch(it.ldsStakeId) } ?: false
        val hasMrn = getIndividual()?.hasMrn() ?: false

        return isLeaderWithExpandedAccess || hasMrn || isStakePatriarchVal
    }

    /**
     * Only INDIVIDUAL images are handled here, on the UI thread; other types go to the household
     * handler, and a null type is ignored.
     */
    override fun onImageDownloaded(imageType: ImageType?, id: Long, requestedImage: Boolean, hasImage: Boolean) {
        if (getIndividual() == null) {
            return
        }

        imageType?.let {
            when (it) {
                ImageType.INDIVIDUAL -> runOnUiThread(getCheckUpdateIndividualPhotoRunnable(it, id, requestedImage))
                else -> super.onImageDownloaded(it, id, requestedImage, hasImage)
            }
        }
    }

    /**
     * The requestedImage flag arrives as photoDownloaded. The photo only refreshes when that flag
     * is true and the image id equals the loaded individual's id.
     */
    private fun getCheckUpdateIndividualPhotoRunnable(imageType: ImageType, id: Long, photoDownloaded: Boolean): Runnable {
        return Runnable {
            getIndividual()?.also {
                if (!photoDownloaded) {
                    return@Runnable
                }

                if (imageType == ImageType.INDIVIDUAL && id == it.id) {
                    updateIndividualPhoto()
                }
            }
        }
    }

    /**
     * The view gets the row id in every case, but the photo only loads when the individual is
     * already cached, using its LDS id.
     */
    private fun updateIndividualPhoto() {
        findViewById<IndividualThumbnailImageView>(R.id.individual_photo).visibility = View.VISIBLE
        findViewById<IndividualThumbnailImageView>(R.id.individual_photo).individualId = individualId

        individual?.also {
            findViewById<IndividualThumbnailImageView>(R.id.individual_photo).loadPhoto(it.ldsIndividualId, true)
        }
    }

    private fun onIndividualPhotoClick() {
        getIndividual()?.also {
            // Request code 10 makes onActivityResult repopulate the page when the preview closes.
            internalIntents.showImagePreview(this, it.id, ImageType.INDIVIDUAL, 10)
        }
    }

    override fun onHouseholdPhotoClick() {
        getIndividual()?.also {
            // Uses the individual's id with the HOUSEHOLD type, under the same request code 10 as
            // the individual photo.
            internalIntents.showImagePreview(this, it.id, ImageType.HOUSEHOLD, 10)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_individual_new, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both contact items post the same analytics event. The existing-contact item posts it
        // even when a permission request is pending.
        when (item.itemId) {
            R.id.ind_menu_existing_contact -> {
                checkPermissionThenPromptUserToSelectContact()
                analytics.postEvent("Shared Contact")
            }
            R.id.ind_menu_new_contact -> {
                // Returning false here skips the analytics event and the warning when the
                // individual or household is missing.
                val individual = getIndividual() ?: return false
                val household = household ?: return false
                externalIntents.addToContacts(individual, household, missionaryProgressContact, missionaryProgressPhoneList, missionaryProgressEmailList).apply {
                    showAccuracyWarning(this, R.string.ind_menu_add_to_contacts)
                }
                analytics.postEvent("Shared Contact")
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * The intent only starts if the user taps OK on the warning; dismissing it drops the intent.
     * The string id is passed through as the intent id.
     */
    private fun showAccuracyWarning(intent: Intent, intentId: Int) {
        handler.post {
            MaterialDialog.Builder(this)
                    .content(R.string.ind_add_contact_warning)
                    .positiveText(R.string.ok)
                    .onPositive { _, _ -> externalIntents.startIntent(this, intent, intentId) }
                    .show()
        }
    }

    private fun checkPermissionThenPromptUserToSelectContact() {
        // A false return means the permission is missing, so it is requested; the picker opens
        // later from onRequestPermissionsResult.
        if (!promptUserToSelectContact()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_PERMISSION_REQUEST_CODE)
        }
    }

    private fun promptUserToSelectContact(): Boolean {
        // Returns true only when READ_CONTACTS is already granted and the picker has been
        // launched.
        return if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            externalIntents.promptUserToSelectContact(this)
            true
        } else {
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Requires exactly one result and a grant before retrying; a denial is dropped
            // silently.
            CONTACTS_PERMISSION_REQUEST_CODE -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                promptUserToSelectContact()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // returning from the image preview
            10 -> if (getIndividual() != null) {
                // Repopulating refreshes the photo, listeners and NFC message after a possible
                // image change.
                populatePage()
            }
            // returning from the contact picker
            1000 -> if (resultCode == Activity.RESULT_OK) {
                // The contact URI from the picker is needed to update the existing entry; a
                // missing individual, household or URI ends without a dialog.
                val individual = getIndividual() ?: return
                val household = household ?: return
                val uri = data?.data ?: return
                externalIntents.updateContact(this, uri, individual, household, missionaryProgressContact, missionaryProgressPhoneList, missionaryProgressEmailList).apply {
                    showAccuracyWarning(this, R.string.ind_add_contact_existing)
                }
            }
        }
    }

    /**
     * Returns null when the intent has no URI. Otherwise, for example, path segments
     * individual-int then 42 give row id 42 directly, while other URIs take segment 2 as an LDS
     * individual id and map it to a row id through the manager.
     */
    private fun findIndividualFromUri(): Long? {
        with(intent.data) {
            if (this != null) {
                val uriString = this.toString()
                Timber.d("Loading individual URI: $uriString")

                if (uriString.contains("individual-int")) {
                    return pathSegments[1].toLong()
                }

                return pathSegments[2].toLong()
                        .let {
                            individualManager.findIdByLdsIndividualId(it)
                        }
            }
        }

        return null
    }

    private fun setupNFC() {
        // A missing unit returns quietly, while a missing individual is logged; both skip the NFC
        // setup.
        val unit = unit ?: return
        val individual = individual
        if (individual == null) {
            Timber.e("Failed to setup NFC (individual or unit was null)")
            return
        }

        // Devices without NFC return null here, so no push message is set.
        NfcAdapter.getDefaultAdapter(this)?.also { nfcAdapter ->
            val record = nfcUtil.createUri(LDSToolsProvider.createExternalIndividualUri(unit, individual))
            // The pushed message holds a single URI record pointing at this individual within the
            // unit.
            nfcAdapter.setNdefPushMessage(NdefMessage(arrayOf(record)), this)
        }
    }

    companion object {
        /**
         * This key is read by the intent adapter to fill individualId.
         */
        const val EXTRA_INDIVIDUAL_ID = "EXTRA_INDIVIDUAL_ID"
        /**
         * Kept distinct from request codes 10 and 1000 used in onActivityResult.
         */
        private const val CONTACTS_PERMISSION_REQUEST_CODE = 1
    }
}
