/*
 * Fetches the missionary referral list from a web service and rebuilds the local referral,
 * referral-to-missionary link and missionary records from it. A process-wide flag allows only one
 * run at a time. `sync` checks that flag, then network connectivity, then a minimum interval since
 * the last success, and only then calls `syncReferrals`. That method opens two named transactions,
 * writes every record through `persist` and its `build*` helpers, and ends both transactions with
 * one shared success flag. Only after a successful write does it swap the sync database into place
 * and record the sync time.
 */
package org.valnoria.ldstools.sync

import java.util.concurrent.atomic.AtomicBoolean

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.domain.referral.Referral
import org.valnoria.ldstools.domain.referral.ReferralManager
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionary
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager
import org.valnoria.ldstools.domain.types.ReferralStatus
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.prefs.PrefsConfig
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.GenderUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService
import org.valnoria.ldstools.webservice.missionary.referral.DtoMissionary
import org.valnoria.ldstools.webservice.missionary.referral.DtoReferral
import org.valnoria.mobile.util.LdsNetworkUtil

import timber.log.Timber

class MissionaryReferralsSync(
    private val missionaryReferralService: MissionaryReferralService,
    private val webserviceUtil: WebserviceUtil,
    private val databaseManager: DatabaseManager,
    private val referralManager: ReferralManager,
    private val referralMissionaryManager: ReferralMissionaryManager,
    private val missionaryManager: MissionaryManager,
    private val genderUtil: GenderUtil,
    private val networkUtil: LdsNetworkUtil,
    private val prefsConfig: PrefsConfig,
    private val prefs: Prefs
) {

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every instance in the process
         * rather than held per object.
         */
        private val syncInProgress = AtomicBoolean(false)
    }

    fun sync(
        force: Boolean,
        syncLdstoolz: Boolean
    ): Boolean {
        // compareAndSet claims the flag atomically. A concurrent caller returns false at once
        // instead of waiting for the running sync.
        if (!syncInProgress.compareAndSet(false, true)) {
            Timber.e("Missionary Referrals Sync: FAILED (sync already in progress)")
            return false
        }

        // The finally block clears the flag on every exit path, including the early returns and
        // any exception from syncReferrals.
        try {
            if (!canPerformSync()) {
                Timber.d("Unable to perform referral sync")
                return false
            }

            // force skips only the time check; without a network connection the sync still does
            // not run.
            if (!force && !isItTimeToCheckAgain()) {
                Timber.d("Not time to check yet")
                return false
            }

            // Do sync
            return syncReferrals(syncLdstoolz)
        } finally {
            syncInProgress.set(false)
        }
    }

    private fun canPerformSync(): Boolean {
        var canPerform = true
        if (!networkUtil.isConnected()) {
            Timber.e("SYNC FAILED: Not connected to the Internet")
            canPerform = false
        }
        return canPerform
    }

    /**
     * Example: with 60 minutes between checks and a last sync at 10:00, a call at 10:30 tests
     * 09:30 after 10:00, which is false. A call at 11:01 tests 10:01, which is true. Exactly 11:00
     * gives equal times, and isAfter returns false.
     */
    private fun isItTimeToCheckAgain(): Boolean {
        return DateTime.now()
            .minusMinutes(prefsConfig.referralMinutesBetweenChecks)
            .isAfter(prefs.lastReferralsSyncTime)
    }

    private fun syncReferrals(syncLdstoolz: Boolean): Boolean {
        val response =
            webserviceUtil.executeServiceCall(missionaryReferralService.referrals())
        // A null response and a non-successful response both fall through to the error log and
        // return false.
        if (response?.isSuccessful == true) {
            // A null body reaches persist, which returns at once. The run still counts as a
            // success, so the swap and timestamp update still happen.
            val referrals = response.body() as List<DtoReferral>?

            databaseManager.cleanMissionaryReferralsSyncDatabase()
            val syncTransaction = "sync-missionary_referrals"
            databaseManager.beginTransaction(syncTransaction)
            // Missionary records go into this transaction, whose name depends on syncLdstoolz.
            // Referrals and link rows always go into the sync-missionary_referrals transaction.
            val referralTransaction = if (syncLdstoolz) "sync-ldstoolz" else "ldstoolz"
            databaseManager.beginTransaction(referralTransaction)
            var success = false
            try {
                persist(referrals, referralTransaction)

                success = true
            } catch (ex: Exception) {
                Timber.e(
                    ex,
                    "Exception while parsing/saving missionary referrals.  Missionary referrals sync incomplete."
                )
            } finally {
                // Both transactions end with the same flag. Any exception from persist was caught
                // above, so a failed write ends both with false.
                databaseManager.endTransaction(syncTransaction, success)
                databaseManager.endTransaction(referralTransaction, success)
            }

            if (success) {
                // The swap and timestamp happen only after success. A failed run leaves
                // lastReferralsSyncTime unchanged, so the next unforced call is not held back by
                // the time check.
                databaseManager.swapSyncDatabases("missionary_referrals", syncTransaction)
                prefs.lastReferralsSyncTime = DateTime.now()
                return true
            }
        } else {
            Timber.e("Failed to retrieve missionary referrals list")
        }
        return false
    }

    private fun persist(
        referrals: List<DtoReferral>?,
        referralTransaction: String
    ) {
        referrals ?: return
        for (referral in referrals) {
            val persistedReferral = buildReferral(referral)
            // The same Referral object is saved first, and its id is then read to build each link
            // row.
            referralManager.save(persistedReferral, "sync-missionary_referrals")

            // A referral with no localInfo or no missionaries is still saved, just without link or
            // missionary rows.
            val missionaries = referral.localInfo?.missionaries ?: continue

            for (missionary in missionaries) {
                val missionaryReferral = buildMissionaryReferral(persistedReferral.id, missionary)
                referralMissionaryManager.save(missionaryReferral, "sync-missionary_referrals")

                val missionaryRecord = buildMissionary(missionary)
                missionaryManager.save(missionaryRecord, referralTransaction)
            }
        }
    }

    private fun buildMissionaryReferral(referralId: Long, missionary: DtoMissionary): ReferralMissionary {
        return ReferralMissionary().apply {
            this.referralId = referralId
            missionaryId = missionary.cmisId
        }
    }

    private fun buildMissionary(missionary: DtoMissionary): Missionary {
        return Missionary().apply {
            // A null cmisId becomes individualId 0 here, while buildMissionaryReferral copies
            // cmisId into missionaryId unchanged.
            individualId = missionary.cmisId ?: 0
            // The directory name is the first name followed by the last name, added through
            // appendWithPrefix with a single space as the prefix.
            directoryName = with(missionary) {
                StringBuilder().apply {
                    append(firstName)
                    appendWithPrefix(" ", lastName)
                }.toString()
            }
            gender = genderUtil.getGender(missionary.genderCode)
        }
    }

    private fun buildReferral(referral: DtoReferral): Referral {
        return Referral().apply {
            // A missing personGuid is stored as an empty personId rather than null.
            personId = referral.personGuid ?: ""
            firstName = referral.firstName
            lastName = referral.lastName
            referralAssignedDate = referral.referralAssignedDate
            lastStatusDate = referral.statusDate
            status = ReferralStatus.convert(referral.referralStatusName)
            missionName = referral.missionName
            // Only the first mission phone number is kept. An empty or null list leaves
            // missionPhone at the Referral default.
            referral.missionInfo?.phoneNumbers?.takeIf { it.isNotEmpty() }?.let { missionPhone = it[0] }
            referral.missionInfo?.emailAddress?.let { missionEmail = it }
            assignedUnitId = referral.orgId
            missionaryEmail = referral.localInfo?.email
            // Likewise, only the first area number becomes missionaryPhone.
            referral.localInfo?.areaNumbers?.let { areas ->
                if (areas.isNotEmpty()) {
                    missionaryPhone = areas[0]
                }
            }
            message = referral.note
        }
    }
}
