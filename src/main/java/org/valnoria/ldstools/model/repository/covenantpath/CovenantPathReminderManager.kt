/*
 * Runs at most once per calendar day, on lifecycle start and only while a user is signed in, to
 * create long-time-on-list notifications for returning-member covenant path records and show the
 * ones that are pending. Records whose return status changed are filtered by each record's
 * notification setting. New notification entities are stored, then the repository's list of
 * notifications still to be shown drives both a system notification and a device action message.
 * Those notifications are then marked shown. A stored process date is the shared state that blocks
 * reruns, so the date check must come first and the date must be written only after the update
 * finishes.
 */
package org.valnoria.ldstools.model.repository.covenantpath

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.internal.data.date.PartialDateImpl
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.date.toLocalDate
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.datastore.CovenantPathDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.notification.NotificationType
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathNotificationEntity
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.repo.member.date.MemberPartialDateNotNullImpl
import org.valnoria.ldstools.ui.ext.nullIfBlank

/**
 * Registered as a lifecycle observer; its work runs in the owner's lifecycleScope, so it is
 * cancelled together with that scope.
 */
class CovenantPathReminderManager(
    private val covenantPathDataSource: CovenantPathDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val covenantPathRepository: CovenantPathRepository,
    private val notificationRepository: NotificationRepository,
    private val actionsMessagesRepository: ActionsMessagesRepository,
    private val featureRepository: FeatureRepository,
    private val dateUtil: DateUtil,
    private val stringResources: StringResources,
) : LifecycleEventObserver {

    /**
     * A missing stored date means the process has never run, so the result is false and the first
     * start goes ahead.
     */
    private suspend fun hasRunToday(): Boolean {
        val runDate = covenantPathDataSource.getTimeOnListProcessDateFlow().first() ?: return false
        return LocalDate.now() == runDate
    }

    /**
     * Takes only the first emission of the self-id flow; the user counts as signed in only when
     * that value and its uuid are both non-null.
     */
    private suspend fun userSignedIn() = userPreferenceDataSource.getSelfIdFlow(false).first()?.uuid != null

    /**
     * Called only after the update returns, so a thrown exception or a cancelled coroutine leaves
     * the date unset and the next start tries again.
     */
    private suspend fun setHasRunToday() {
        covenantPathDataSource.setTimeOnListProcessDate(LocalDate.now())
    }

    private suspend fun updateReturningMemberNotificationsIfNeeded() {
        // Without this feature nothing is created or shown, but the caller still records today as
        // run.
        if (!featureRepository.hasAccess(FeatureType.RECORD_COVENANT_PATH_RECORDS)) return
        val records = covenantPathRepository.getCovenantPathReturnStatusChanged(
            type = CovenantPathType.RETURNING_MEMBERS,
        ).filter {
            covenantPathRepository.areNotificationsEnabledForRecord(it.id)
        }
        // Records with no status-change date, or ones that fail the month checks, map to null and
        // are left out of the batch that is added.
        records.mapNotNull { recordReturningStatusChanged ->
            recordReturningStatusChanged.returningStatusChanged?.let { changedDate ->
                val lastNotification = recordReturningStatusChanged.id.let {
                    covenantPathRepository.getCovenantPathLongTimeOnReportNotificationsById(it)
                }.maxByOrNull { it.timestamp }
                val monthsSinceLastNotification = lastNotification?.timestamp?.let { timestamp ->
                    ChronoUnit.MONTHS.between(timestamp.toLocalDate(), LocalDate.now()).toInt()
                }
                // ChronoUnit.MONTHS counts whole months only. With no earlier notification, a
                // status change 23 months and 29 days ago gives 23, which is below 24, so it is
                // skipped; 24 months qualifies. Once a notification exists, one sent 5 months ago
                // is skipped and one sent 6 months ago allows a new one.
                if (monthsSinceLastNotification == null) {
                    val monthsSinceStatusChanged = ChronoUnit.MONTHS.between(
                        changedDate.toLocalDate(),
                        LocalDate.now(),
                    ).toInt()
                    if (monthsSinceStatusChanged < MONTHS_BEFORE_NOTIFICATION) return@mapNotNull null
                } else if (monthsSinceLastNotification < MONTHS_BETWEEN_NOTIFICATIONS) return@mapNotNull null
                // Today's date as a complete (year, month, day) date; skipped if any part is missing
                val now = PartialDate.now()
                val timestamp = if (now is MemberPartialDateNotNullImpl) {
                    now
                } else {
                    val partialDate = now as PartialDateImpl
                    val year = partialDate.year
                    val month = partialDate.month
                    val day = partialDate.day
                    if (year != null && month != null && day != null) MemberPartialDateNotNullImpl(year, month, day) else null
                } ?: return@mapNotNull null
                CovenantPathNotificationEntity(
                    recordId = recordReturningStatusChanged.id,
                    covenantPathNotificationType = CovenantPathNotificationType.LONG_TIME_ON_LIST,
                    timestamp = timestamp,
                )
            }
        }.let { covenantPathRepository.addAllNotifications(it) }

        // Fetched after the new entities are added, so notifications created just now can already
        // appear here.
        val covenantPathRecordReports = covenantPathRepository.getCovenantPathLongTimeOnReportNotificationsToBeShown()
        covenantPathRecordReports.forEach { covenantPathReport ->
            val timeOnCovenantPath = dateUtil.formatYearsMonthsDuration(
                covenantPathReport.returningStatusChanged,
            ).nullIfBlank() ?: return@forEach
            notificationRepository.createReturningMemberLongOnListNotification(
                notificationType = NotificationType.COVENANT_PATH,
                recordUuid = covenantPathReport.individualUuid,
                memberName = covenantPathReport.displayName,
                timeOnList = timeOnCovenantPath,
            )
            actionsMessagesRepository.saveDeviceActionMessage(
                message = stringResources.getString(R.string.on_covenant_path_report, covenantPathReport.displayName, timeOnCovenantPath),
                title = stringResources.getString(R.string.covenant_path_progress),
                actionType = ActionType.PROGRESS_RECORD_REVIEW,
            )
        }

        // Every fetched report is marked shown in a single call.
        covenantPathRepository.updateShownNotificationsForIds(covenantPathRecordReports.map { it.recordId })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_START) {
            source.lifecycleScope.launch {
                if (hasRunToday()) return@launch
                if (!userSignedIn()) return@launch
                updateReturningMemberNotificationsIfNeeded()
                setHasRunToday()
            }
        }
    }

    companion object {
        /**
         * Months that must pass after the status change before the first notification; later ones
         * need MONTHS_BETWEEN_NOTIFICATIONS since the previous one.
         */
        private const val MONTHS_BEFORE_NOTIFICATION = 24
        private const val MONTHS_BETWEEN_NOTIFICATIONS = 6
    }
}
