/*
 * Decides whether the current user's temple recommend reminder setting, morning notification and
 * "remind me later" option should show, and keeps the snooze and reminder state in UserPrefs. The
 * recommend is read once through the repository on the IO dispatcher while the caller blocks, then
 * kept in memory. On that load, a recommend whose expiration differs from the remembered one
 * clears the snooze and records the new date. Dev methods drop the cached recommend and rewrite
 * the stored one on background coroutines. Every check compares against LocalDate.now(), so
 * results follow the device date.
 */
package org.valnoria.ldstools.util

import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.db.member.templerecommend.TempleRecommend
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.prefs.TempleRecommendWeekReminderPref
import org.valnoria.mobile.flow.RefreshFlow
import timber.log.Timber

@Singleton
class TempleRecommendUtil @Inject constructor(
        private val templeRecommendRepository: TempleRecommendRepository,
        private val userPrefs: UserPrefs,
        private val dateUtil: DateUtil) {

    companion object {
        /**
         * Used by snooze(): snoozing on March 1 stores March 8 as the snooze expiration.
         */
        private const val DAYS_TO_ADD_TO_SNOOZE = 7L
    }

    /**
     * Filled by getCurrentUserTempleRecommend and cleared only by the dev methods, so a loaded
     * recommend is reused for the life of this singleton. A null result is never stored, so a
     * missing recommend is queried again on each read.
     */
    private var currentUserTempleRecommend: TempleRecommend? = null

    /**
     * Signaled only by devUpdateTempleRecommendExpirationDateAsync after it writes, and exposed
     * read-only through getDevTempleRecommendChangedFlow.
     */
    private val _devTempleRecommendChangedFlow = RefreshFlow()
    private val devTempleRecommendChangedFlow: Flow<Int> = _devTempleRecommendChangedFlow

    fun getExpirationDateString(): String {
        val templeRecommend = getCurrentUserTempleRecommend()
        // Only a missing recommend or UNKNOWN status gives a blank string; other statuses, expired
        // ones included, still format the date.
        return if (templeRecommend == null || templeRecommend.status == TempleRecommendStatus.UNKNOWN) {
            ""
        } else {
            dateUtil.formatDayEventDate(templeRecommend.expirationDate, false)
        }
    }

    fun isTempleRecommendReminderEnabled(): Boolean {
        return userPrefs.isTempleRecommendReminderEnabled
    }

    fun getTempleRecommendWeeksReminder(): TempleRecommendWeekReminderPref {
        return userPrefs.getTempleRecommendWeeksReminder()
    }

    fun isUserAwareOfTempleRecommendReminder(): Boolean {
        return userPrefs.isUserAwareOfTempleRecommendReminder
    }

    fun getDevTempleRecommendChangedFlow(): Flow<Int> {
        return devTempleRecommendChangedFlow
    }

    /**
     * @return `true` if the current user's temple recommend is active and not expired.
     */
    fun showTempleRecommendReminderSetting(): Boolean {
        val templeRecommend = getCurrentUserTempleRecommend()
        val now = LocalDate.now()

        return isRecommendCurrent(templeRecommend, now)
    }

    private fun isRecommendCurrent(templeRecommend: TempleRecommend?, now: LocalDate): Boolean {
        if (templeRecommend == null) {
            Timber.d("Temple recommend is null")
            return false
        }
        if (templeRecommend.status != TempleRecommendStatus.ACTIVE) {
            Timber.d("Temple recommend status does not equal active")
            return false
        }
        val expirationDate = templeRecommend.expirationDate
        if (expirationDate == null) {
            Timber.d("Temple recommend expiration date is null")
            return false
        }
        // The recommend still counts as current through the day after the expiration date.
        return !now.isAfter(expirationDate.plusDays(1))
    }

    /**
     * Should the morning notification show for temple recommend expiration:
     * - snooze doesn't apply
     * - recommend is not expired
     * - reminder is enabled
     * - now is after the start of the reminder window
     */
    fun showTempleRecommendReminderNotification(): Boolean {
        val now = LocalDate.now()

        val snoozeExpiration = userPrefs.templeRecommendSnoozeExpiration
        // The snooze date itself is not suppressed. Snoozed until March 8, the check stops on
        // March 7 but lets March 8 through. An active snooze returns before the recommend is
        // loaded.
        if (snoozeExpiration != null && now.isBefore(snoozeExpiration)) {
            Timber.d("Snooze is still active")
            return false
        }

        val templeRecommend = getCurrentUserTempleRecommend()
        if (!isRecommendCurrent(templeRecommend, now)) {
            Timber.d("Recommend is not current")
            return false
        }

        if (!userPrefs.isTempleRecommendReminderEnabled) {
            Timber.d("Reminder is not enabled")
            return false
        }

        // isRecommendCurrent has already rejected a null recommend or date, so the safe calls only
        // satisfy the types. Example: expiration Oct 31 with a 4-week reminder gives Oct 3, and
        // the strict isAfter below shows the notification from Oct 4.
        val reminderStart = templeRecommend?.expirationDate?.minusWeeks(getTempleRecommendWeeksReminder().weeks)
        if (reminderStart == null) {
            Timber.d("Expiration date is null")
            return false
        }
        Timber.d("Reminder window start: %s", reminderStart.toString())

        return now.isAfter(reminderStart)
    }

    /**
     * runBlocking blocks whatever thread calls this, including the main thread, until the
     * repository returns. A cached value skips the query.
     */
    private fun getCurrentUserTempleRecommend(): TempleRecommend? = runBlocking {
        withContext(Dispatchers.IO) {
            if (currentUserTempleRecommend != null) return@withContext currentUserTempleRecommend

            // Get the current user
            val currentMemberUuid = userPrefs.uuid
            val templeRecommend = templeRecommendRepository.getTempleRecommendForIndividual(currentMemberUuid)

            if (templeRecommend == null) {
                Timber.d("Temple recommend is null for current user")
                return@withContext null
            }

            // Reading the recommend also writes prefs. The first load of a recommend with a new
            // expiration clears the snooze and stores that expiration, so later loads of the same
            // recommend leave the snooze alone.
            if (isPreviousRecommendDifferent(templeRecommend)) {
                Timber.d("Previous recommend is different")

                // Reset snooze value if it's a new recommend
                clearSnooze()

                // Reload the "previous expiration date" since it has changed
                userPrefs.setPreviousTempleRecommendExpirationDate(templeRecommend.expirationDate)
            }

            currentUserTempleRecommend = templeRecommend
            currentUserTempleRecommend
        }
    }

    /**
     * @return `true` if the recommend expiration date does not equal the previous recommend expiration date.
     */
    private fun isPreviousRecommendDifferent(templeRecommend: TempleRecommend): Boolean {
        // UNKNOWN always counts as different, so each uncached load of an UNKNOWN recommend clears
        // the snooze.
        if (templeRecommend.status == TempleRecommendStatus.UNKNOWN) {
            Timber.d("Temple recommend status = UNKNOWN")
            return true
        }
        val previousTempleRecommendExpirationDate = userPrefs.previousTempleRecommendExpirationDate
        // No stored previous date, as after devResetAllTempleRecommendPrefs, counts as a new
        // recommend.
        if (previousTempleRecommendExpirationDate == null) {
            Timber.d("Previous temple recommend date is null")
            return true
        }
        return previousTempleRecommendExpirationDate != templeRecommend.expirationDate
    }

    fun clearSnooze() {
        userPrefs.clearTempleRecommendSnoozeExpiration()
        Timber.d("snooze cleared")
    }

    /**
     * Snooze notification until a day after the expiration date.
     */
    fun snoozeIndefinitely() {
        val templeRecommend = getCurrentUserTempleRecommend()
        // Nothing is stored when there is no recommend or no expiration date. Example: an Oct 31
        // expiration stores Nov 1.
        templeRecommend?.expirationDate?.let { expirationDate -> userPrefs.templeRecommendSnoozeExpiration = expirationDate.plusDays(1) }
    }

    fun snooze() {
        userPrefs.templeRecommendSnoozeExpiration = LocalDate.now().plusDays(DAYS_TO_ADD_TO_SNOOZE)
    }

    /**
     * @return `true` if the temple recommend expiration date is more than one week in the future. Allows for the "remind me later" option.
     */
    fun showRemindMeLaterOption(): Boolean {
        val templeRecommend = getCurrentUserTempleRecommend()
        return if (templeRecommend == null || templeRecommend.status == TempleRecommendStatus.UNKNOWN) {
            // The comparison is strict. On March 1 the limit is March 8, so an expiration on March
            // 8 gives false and one on March 9 gives true.
            false
        } else LocalDate.now().plusWeeks(1).isBefore(templeRecommend.expirationDate)
    }

    private fun resetCurrentUserTempleRecommend() {
        currentUserTempleRecommend = null
    }

    fun setUserAwareOfTempleRecommendReminder() {
        userPrefs.isUserAwareOfTempleRecommendReminder = true
    }

    fun enableTempleRecommendExpirationReminder(userOptedIn: Boolean) {
        userPrefs.isTempleRecommendReminderEnabled = userOptedIn
    }

    /**
     * Clearing both the cache and the prefs makes the next read query the repository. With no
     * previous expiration stored, that read also clears the snooze again.
     */
    fun devResetAllTempleRecommendPrefs() {
        resetCurrentUserTempleRecommend()
        userPrefs.resetAllTempleRecommendPrefs()

    }

    /**
     * Returns the launched Job. The cache is dropped first so later reads reload from the
     * repository. A blank uuid stops before any write. A missing recommend is replaced by a new
     * REGULAR one before it is saved. The refresh comes only after the update, so collectors see
     * the new value.
     */
    fun devUpdateTempleRecommendExpirationDateAsync(adjustedExpiration: YearMonth) = GlobalScope.launch(Dispatchers.IO) {
        resetCurrentUserTempleRecommend()
        val individualId = userPrefs.uuid
        if (individualId.isBlank()) return@launch
        val templeRecommend = templeRecommendRepository.getTempleRecommendForIndividual(individualId) ?: devCreateFictitiousTempleRecommend(individualId)
        templeRecommend.status = TempleRecommendStatus.ACTIVE
        templeRecommend.expiration = adjustedExpiration
        templeRecommendRepository.updateIndividualsRecommend(templeRecommend)
        _devTempleRecommendChangedFlow.refresh()
    }

    private fun devCreateFictitiousTempleRecommend(individualId: String) =
            TempleRecommend(individualId, TempleRecommendType.REGULAR, TempleRecommendStatus.ACTIVE, YearMonth.now())

    /**
     * Reads the repository directly and skips the cache, blocking the caller. No recommend gives
     * UNKNOWN.
     */
    fun devGetCurrentUserTempleRecommendStatus() = runBlocking(Dispatchers.IO) {
        val currentMemberUuid = userPrefs.uuid
        val templeRecommend = templeRecommendRepository.getTempleRecommendForIndividual(currentMemberUuid)
        templeRecommend?.status ?: TempleRecommendStatus.UNKNOWN
    }

    /**
     * Runs on GlobalScope's default dispatcher, does not check for a blank uuid, and sends no
     * refresh. The expiration is set to the current month.
     */
    fun devSetCurrentTempleRecommendStatusAsync(status: TempleRecommendStatus) = GlobalScope.launch {
        resetCurrentUserTempleRecommend()
        val currentMemberUuid = userPrefs.uuid
        val templeRecommend = templeRecommendRepository.getTempleRecommendForIndividual(currentMemberUuid) ?: devCreateFictitiousTempleRecommend(currentMemberUuid)
        templeRecommend.status = status
        templeRecommend.expiration = YearMonth.now()
        templeRecommendRepository.updateIndividualsRecommend(templeRecommend)
    }
}
