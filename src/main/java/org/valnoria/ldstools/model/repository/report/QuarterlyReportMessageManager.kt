/*
 * Posts quarterly-report reminder messages when an observed lifecycle owner starts, with at most
 * one processing pass per calendar day. On ON_START it checks a stored processing date and whether
 * the user is signed in. It then takes the report path if the user has report access, or else the
 * attendance path if that access is granted. Each path derives reminder dates from the current
 * quarter's start and the config values, then compares them with the stored last-reminder date.
 * When a reminder is due it creates a message through the notification repository and records
 * today as the last message date.
 */
package org.valnoria.ldstools.model.repository.report

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.model.datastore.QuarterlyReportDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.startDate

@Reusable
class QuarterlyReportMessageManager @Inject constructor(
    private val application: Application,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val quarterlyReportDataSource: QuarterlyReportDataSource,
    private val notificationRepository: NotificationRepository,
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val featureRepository: FeatureRepository,
    private val toolsConfig: ToolsConfig,
) : LifecycleEventObserver {

    /**
     * Any event other than ON_START is ignored. The work runs in the owner's lifecycleScope, so it
     * is cancelled if the owner is destroyed; setHasRunToday is then never reached and the next
     * start retries.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            source.lifecycleScope.launch {
                if (hasRunToday()) {
                    return@launch
                }
                if (!userSignedIn()) {
                    return@launch
                }

                // Report access takes priority, so a user with both accesses gets only report
                // reminders.
                if (hasQuarterlyReportPermission()) {
                    updateQuarterlyReportNotificationIfNeeded()
                } else if (hasAttendancePermission()) {
                    updateAttendanceNotificationIfNeeded()
                }

                // This runs even when neither access is granted, so a user without access is still
                // marked as processed for today.
                setHasRunToday()
            }
        }
    }

    private suspend fun hasQuarterlyReportPermission() = featureRepository.hasAccess(FeatureType.RECORD_QUARTERLY_REPORT)

    private suspend fun hasAttendancePermission() = featureRepository.hasAccess(FeatureType.CLASS_QUORUM_ATTENDANCE)

    private suspend fun updateQuarterlyReportNotificationIfNeeded(today: LocalDate = LocalDate.now()) {
        // startDate is the first of the current quarter
        val startDate = DateUtil.getQuarter().startDate()
        // withDayOfMonth stays in the quarter's first month and throws DateTimeException if the
        // configured day does not exist there. For example, a start of Jan 1 and a value of 15
        // gives Jan 15, which makes pastDueDate Jan 16.
        val dueDate = startDate.withDayOfMonth(toolsConfig.quarterlyReportDueDate)
        if (today.isBefore(startDate)) return

        val secondReminderDate = startDate.plusDays(toolsConfig.quarterlyReportSecondReminderDays)
        val pastDueDate = dueDate.plusDays(1)
        val overdueDate = startDate.plusDays(toolsConfig.quarterlyReportOverdueDays)

        // This value is read once and reused by all four calls below, so messages written during
        // this pass do not change what they compare against. An unset value becomes LocalDate.MIN,
        // so every reminder date passes the isBefore check.
        val lastReminderDate = quarterlyReportDataSource.lastReminderDateFlow.first() ?: LocalDate.MIN

        // The four checks run one after another, and each can post its own message when today is
        // on or past its date.
        showNotificationForDate(
            today = today,
            nextReminderDate = startDate,
            lastReminderDate = lastReminderDate,
            title = application.getString(R.string.time_to_review_message),
            notificationType = NotificationType.QUARTERLY_REPORT_START,
        )

        showNotificationForDate(
            today = today,
            nextReminderDate = secondReminderDate,
            lastReminderDate = lastReminderDate,
            title = application.getString(R.string.quarterly_report_due_message),
            notificationType = NotificationType.QUARTERLY_REPORT_REMINDER,
        )

        showNotificationForDate(
            today = today,
            nextReminderDate = pastDueDate,
            lastReminderDate = lastReminderDate,
            title = application.getString(R.string.quarterly_report_past_due_message),
            notificationType = NotificationType.QUARTERLY_REPORT_REMINDER_OVERDUE,
        )

        showNotificationForDate(
            today = today,
            nextReminderDate = overdueDate,
            lastReminderDate = lastReminderDate,
            title = application.getString(R.string.quarterly_report_overdue_message),
            notificationType = NotificationType.QUARTERLY_REPORT_REMINDER,
        )
    }

    private suspend fun updateAttendanceNotificationIfNeeded(today: LocalDate = LocalDate.now()) {
        // startDate is the first of the current quarter
        val startDate = DateUtil.getQuarter().startDate()
        // endDate is the start of next quarter
        val endDate = DateUtil.getQuarter().plusQuarters(1).startDate()
        if (today.isBefore(startDate)) return

        // Wait until a bit before the end to remind
        val reminderDate = endDate.minusDays(toolsConfig.quarterlyReportAttendanceReminderWindow)

        // An unset value becomes LocalDate.MIN, so the first reminder in a quarter is never
        // blocked by history.
        val lastReminderDate = quarterlyReportDataSource.lastReminderDateFlow.first() ?: LocalDate.MIN

        showAttendanceNotificationForDate(
            today = today,
            nextReminderDate = reminderDate,
            lastReminderDate = lastReminderDate,
            title = application.getString(R.string.review_quarterly_attendance_message),
        )
    }

    private suspend fun hasRunToday(): Boolean {
        // A missing date means no pass has been recorded yet, so processing goes ahead.
        val messageProcessDate = quarterlyReportDataSource.messageProcessDateFlow.first() ?: return false
        return LocalDate.now().isEqual(messageProcessDate)
    }

    private suspend fun userSignedIn(): Boolean {
        val selfId = userPreferenceDataSource.getSelfIdFlow(false).first()
        // A blank uuid is treated as signed out, and the whole pass is skipped without marking the
        // day.
        return selfId.uuid.isNotBlank()
    }

    private suspend fun setHasRunToday(today: LocalDate = LocalDate.now()) {
        quarterlyReportDataSource.setMessageProcessDate(today)
    }

    private suspend fun showNotificationForDate(
        today: LocalDate,
        nextReminderDate: LocalDate,
        lastReminderDate: LocalDate,
        title: String,
        notificationType: NotificationType,
    ) {
        val unitNumber = quarterlyReportRepository.getCurrentUnitNumber()
        // Submission status is checked for the previous quarter, not the current one, and this is
        // fetched on every call even when the dates rule a message out.
        val quarterToCheck = DateUtil.getQuarter().minusQuarters(1)
        val isReportSubmitted = quarterlyReportRepository.getIsReportSubmitted(unitNumber, quarterToCheck)

        // A message is posted only once today has reached the date, no reminder was recorded on or
        // after that date, and the report is not yet submitted.
        if (today >= nextReminderDate &&
            lastReminderDate.isBefore(nextReminderDate) &&
            !isReportSubmitted
        ) {
            notificationRepository.createQuarterlyReportMessage(title = title, notificationType = notificationType)
            quarterlyReportDataSource.setLastMessageDate(today)
        }
    }

    private suspend fun showAttendanceNotificationForDate(
        today: LocalDate,
        nextReminderDate: LocalDate,
        lastReminderDate: LocalDate,
        title: String,
    ) {
        // These are the same date checks as in the report path, but with no submission check.
        if (today >= nextReminderDate &&
            lastReminderDate.isBefore(nextReminderDate)
        ) {
            notificationRepository.createQuarterlyReportAttendanceMessage(title = title)
            quarterlyReportDataSource.setLastMessageDate(today)
        }
    }
}
