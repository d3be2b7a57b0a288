/*
 * Decides once per day, when an observed lifecycle starts, whether to post a temple recommend
 * expiry reminder. The daily gate and sign-in check run first, then the reminder setting and
 * recommend data are read. The last reminder date and the processing date are both persisted in
 * TempleRecommendDataSource, so they carry across app starts.
 */
package org.valnoria.ldstools.model.templerecommend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.notification.NotificationRepository

@Reusable
class TempleRecommendReminderManager @Inject constructor(
    private val templeRecommendDataSource: TempleRecommendDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val notificationRepository: NotificationRepository,
) : LifecycleEventObserver {

    /**
     * Only ON_START does work; the coroutine runs in the owner's lifecycleScope, so it is
     * cancelled if the owner is destroyed first.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> source.lifecycleScope.launch {
                if (hasRunToday()) return@launch

                // Returning here skips setHasRunToday, so a signed-out user is checked again on
                // the next start that day.
                if (!userSignedIn()) return@launch

                updateTempleRecommendNotificationIfNeeded()

                // The day is marked done even when the update returned early, such as when
                // reminders are off or the recommend is not active.
                setHasRunToday()
            }

            else -> {}
        }
    }

    private suspend fun userSignedIn(): Boolean {
        val selfId = userPreferenceDataSource.getSelfIdFlow(false).first()

        // A blank uuid is treated as signed out.
        return selfId.uuid.isNotBlank()
    }

    private suspend fun updateTempleRecommendNotificationIfNeeded(
        today: LocalDate = LocalDate.now(),
    ) {
        if (!isReminderEnabled()) return

        val templeRecommend = templeRecommendRepository.getUserRecommendDataFlow().first() ?: return
        if (templeRecommend.status != TempleRecommendStatus.ACTIVE) return

        // atEndOfMonth turns the expiration month into its last day; an expiration month already
        // past today yields no reminder.
        val currentExpiration = templeRecommend.expiration?.atEndOfMonth() ?: return
        if (currentExpiration.isBefore(today)) return

        // With no stored reminder, LocalDate.MIN is earlier than every threshold, so any threshold
        // already reached qualifies.
        val priorReminderDate = templeRecommendDataSource.getLastReminderDateFlow().first() ?: LocalDate.MIN

        // For a 30-day expiration month ending on day 30, the thresholds are the first of the
        // prior month, the first of the expiration month, and day 16.
        val expirationMonthStart = currentExpiration.withDayOfMonth(1)
        val twoWeeksBeforeExpiration = currentExpiration.minusWeeks(2)
        val lastMonthExpirationMonthStart = expirationMonthStart.minusMonths(1)

        showNotificationForDate(
            today = today,
            nextReminderDate = lastMonthExpirationMonthStart,
            lastReminderDate = priorReminderDate,
            notificationType = NotificationType.RECOMMEND_EXPIRING_NEXT_MONTH,
        )
        showNotificationForDate(
            today = today,
            nextReminderDate = expirationMonthStart,
            lastReminderDate = priorReminderDate,
            notificationType = NotificationType.RECOMMEND_EXPIRING_THIS_MONTH,
        )
        showNotificationForDate(
            today = today,
            nextReminderDate = twoWeeksBeforeExpiration,
            lastReminderDate = priorReminderDate,
            notificationType = NotificationType.RECOMMEND_EXPIRING_THIS_MONTH,
        )
    }

    private suspend fun hasRunToday(): Boolean {
        val lastReminderCheckDate =
            templeRecommendDataSource.getReminderProcessDateFlow().first() ?: return false
        val today = LocalDate.now()
        return today.isEqual(lastReminderCheckDate)
    }

    private suspend fun isReminderEnabled(): Boolean =
        templeRecommendDataSource.getReminderEnabledFlow().first()

    private suspend fun setHasRunToday(
        today: LocalDate = LocalDate.now(),
    ) {
        templeRecommendDataSource.setReminderProcessDate(today)
    }

    private suspend fun showNotificationForDate(
        today: LocalDate,
        nextReminderDate: LocalDate,
        lastReminderDate: LocalDate,
        notificationType: NotificationType,
    ) {
        // Fires once today is on or after the threshold and the last reminder came before that
        // threshold.
        val shouldShowReminder =
            (today.isEqual(nextReminderDate) || today.isAfter(nextReminderDate))
                    && lastReminderDate.isBefore(nextReminderDate)
        if (shouldShowReminder) {
            notificationRepository.createTempleRecommendNotification(notificationType)
            // Later runs compare against this date, so a threshold that has already fired is not
            // repeated.
            templeRecommendDataSource.setLastReminderDate(today)
        }
    }
}
