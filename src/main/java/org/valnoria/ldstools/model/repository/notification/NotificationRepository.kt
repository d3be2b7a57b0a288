/*
 * Stores notification rows and turns them into display models that show the current state of the
 * records they point at. Rows arrive through toToolsNotification on server DTOs, through the
 * create methods for local events, and through createNotificationsIfNeededAsync for mission leader
 * reminders, and every write goes through the notification DAO of
 * notificationDatabaseWrapper.database. The read flows combine the rows with the photo download
 * preference and pass each row to getDisplayNotification. That method picks a builder by type
 * first and by associated type second, and each builder looks up the live record in another
 * repository. A null result means the row cannot be shown, and getNotificationsFlow deletes such
 * rows, while the fire-and-forget writes run as jobs in appScope on ioDispatcher.
 */
package org.valnoria.ldstools.model.repository.notification

import android.app.Application
import dagger.Reusable
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import javax.inject.Inject
import kotlin.comparisons.maxOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.toKotlinLocalDate
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoNotification
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.core.missionary.asReturnedMissionaryUuid
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.database.notification.NotificationDatabase
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAction
import org.valnoria.ldstools.database.notification.entities.notification.NotificationAssociatedType
import org.valnoria.ldstools.database.notification.entities.notification.NotificationType
import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.data.notification.DisplayNotification
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.util.startDate
import co.touchlab.kermit.Logger
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * This class decides which notifications to show to the user based on a set of notifications currently in
 * the database. It transforms basic notifications that can use various feature flags to dynamic notifications
 * that display data for records on the device.
 * If the record where the notification came from has been deleted, then the notification will be cleaned up
 * on an attempt to display it. If the record has been updated since the time that the notification was created,
 * the updated record will be displayed to the user.
 */
@Reusable
class NotificationRepository @Inject constructor(
    private val application: Application,
    internal val notificationDatabaseWrapper: NotificationDatabaseWrapper,
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    internal val organizationRepository: OrganizationRepository,
    internal val unitRepository: UnitRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val missionaryRepository: MissionaryRepository,
    private val returnedMissionaryRepository: ReturnedMissionaryRepository,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val missionaryPreferenceDataSource: MissionaryPreferenceDataSource,
    private val featureConfig: FeatureConfig,
    private val toolsConfig: ToolsConfig,
    private val dateUtil: DateUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * Unlike saveNotification, a batch skips the covenant path opt-out check. DTOs that fail
     * conversion (no uuid, no message, or an unknown type name) are dropped silently instead of
     * failing the whole batch.
     */
    suspend fun processAndSaveNotifications(dtos: List<DtoNotification>, proxy: Boolean) {
        val notifications = dtos.mapNotNull { it.toToolsNotification(proxy) }
        notificationDatabaseWrapper.database.notificationDao().insertAll(notifications)
    }

    /**
     * Wrapped in coroutineScope only so the labelled return can leave early when the DTO cannot be
     * converted, in which case nothing is written.
     */
    suspend fun saveNotification(
        dtoNotification: DtoNotification,
        proxy: Boolean,
    ) = coroutineScope {
        val toolsNotification = dtoNotification.toToolsNotification(proxy) ?: return@coroutineScope
        saveNotification(toolsNotification, notificationDatabaseWrapper.database)
    }

    /**
     * Takes the database as a parameter, so a caller can write to a database other than the
     * wrapper's current one.
     */
    internal suspend fun saveNotification(
        toolsNotification: ToolsNotification,
        database: NotificationDatabase,
    ) {
        // Only covenant path notifications are gated, by the per-record setting in
        // CovenantPathRepository. Every other type is always inserted.
        val notificationsEnabledForNotification = when (toolsNotification.type) {
            NotificationType.COVENANT_PATH -> {
                covenantPathRepository.areNotificationsEnabledForRecord(toolsNotification.associatedId.orEmpty())
            }
            else -> true
        }

        if (notificationsEnabledForNotification) {
            database.notificationDao().insert(toolsNotification)
        }
    }

    /**
     * Counts the raw rows, so the count can include rows that getNotificationsFlow would later
     * drop and delete as unresolvable.
     */
    fun getNotificationCountFlow(): Flow<Int> =
        notificationDatabaseWrapper.database.notificationDao().findNotificationCountFlow()

    /**
     * Each time either the rows or the photo preference changes, every row is resolved again
     * against its live record and paired with its uuid, so the unresolvable rows can be found
     * afterwards.
     */
    fun getNotificationsFlow(): Flow<List<DisplayNotification>> =
        notificationDatabaseWrapper.database.notificationDao().findNotificationsFlow()
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { notifications, enabled ->
                notifications.map { it.uuid to getDisplayNotification(it, enabled) }
            }
            .mapLatest {
                // Delete any of the notifications that being used for display should not be shown anymore
                deleteNotificationsAsync(it.filter { pair -> pair.second == null }.map { pair -> pair.first })
                // The pairs with a null display value have already been queued for deletion above,
                // and only the resolved notifications are emitted.
                it
                    // Remove any notifications that should not be shown anymore
                    .mapNotNull {
                        // For example, three rows where the second points at a deleted household
                        // yield two display items, and one delete of the second uuid is queued.
                        it.second
                    }
            }
            .flowOn(ioDispatcher)

    /**
     * The delete is launched in appScope instead of the flow's own coroutine, so a restart of
     * mapLatest or a cancelled collector does not abort it. Uuids are deleted one DAO call at a
     * time, and an empty list does nothing.
     */
    private fun deleteNotificationsAsync(uuids: List<String>) =
        appScope.launch(ioDispatcher) {
            uuids.forEach { notificationDatabaseWrapper.database.notificationDao().deleteNotificationForUuid(it) }
        }

    /**
     * Uses the DAO's to-show query and drops unresolvable rows from the result. Unlike
     * getNotificationsFlow, it leaves those rows in the database.
     */
    fun getNotificationToShowFlow(): Flow<List<DisplayNotification>> =
        notificationDatabaseWrapper.database.notificationDao().findNotificationsToShowFlow()
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { notifications, enabled ->
                notifications.mapNotNull { getDisplayNotification(it, enabled) }
            }
            .flowOn(ioDispatcher)

    /**
     * Dispatches on the stored type, and for any type not listed explicitly it falls back to the
     * associated type. A null result means the row should not be shown.
     */
    private suspend fun getDisplayNotification(
        toolsNotification: ToolsNotification,
        photoEnabled: Boolean,
    ): DisplayNotification? =
        when (toolsNotification.type) {
            // A type string that converted to UNKNOWN never resolves, so getNotificationsFlow
            // deletes that row.
            NotificationType.UNKNOWN -> null
            // These three fixed reminders carry their text in the stored message and need no
            // record lookup.
            NotificationType.MISSION_LEADER_OPT_IN,
            NotificationType.MISSION_LEADER_MISSIONS,
            NotificationType.MISSION_LEADER_RETURNED_MISSIONARIES,
            -> toolsNotification.getMissionLeaderDirectoryMessageNotification()
            // The single-missionary reminder resolves its returned missionary record and therefore
            // needs the photo flag for its thumbnail.
            NotificationType.MISSION_LEADER_RETURNED_MISSIONARY -> toolsNotification.getMissionLeaderDirectoryNewReturnedMissionaryNotification(
                photoEnabled
            )
            // Both move directions share one builder, and the record id it needs comes from
            // associatedId.
            NotificationType.MOVE_RECORD_IN,
            NotificationType.MOVE_RECORD_OUT,
            -> toolsNotification.getMoveRecordNotification()
            // Both expiry variants share one builder, which picks the title by type.
            NotificationType.RECOMMEND_EXPIRING_NEXT_MONTH,
            NotificationType.RECOMMEND_EXPIRING_THIS_MONTH,
            -> toolsNotification.getTempleRecommendReminderNotification()
            // All five quarterly report types go to one builder, which picks the message text by
            // type.
            NotificationType.QUARTERLY_REPORT_START,
            NotificationType.QUARTERLY_REPORT_REMINDER_OVERDUE,
            NotificationType.QUARTERLY_REPORT_REMINDER,
            NotificationType.QUARTERLY_REPORT_SAVED,
            NotificationType.QUARTERLY_REPORT_ATTENDANCE,
            -> toolsNotification.getQuarterlyReportNotification()
            // Resolves the unit through the individual.
            NotificationType.PROFILE_UPDATE_FAILED -> toolsNotification.getFailedProfileUpdateNotification()
            // Built from the stored text without any lookup.
            NotificationType.UPDATE_REQUIRED -> toolsNotification.getUpdateRequiredNotification()
            else -> when (toolsNotification.associatedType) {
                // A person row becomes a covenant path card when its action is
                // COVENANT_PATH_PROGRESS, and a plain individual card otherwise.
                NotificationAssociatedType.PERSON -> {
                    // For example, a PERSON row with action COVENANT_PATH_PROGRESS goes to
                    // getProgressRecordNotification, while one with any other action or with no
                    // action goes to getIndividualNotification.
                    if (toolsNotification.action == NotificationAction.COVENANT_PATH_PROGRESS) {
                        // The person is resolved through their progress record.
                        toolsNotification.getProgressRecordNotification(photoEnabled)
                    } else {
                        // The person is resolved in the current unit.
                        toolsNotification.getIndividualNotification(photoEnabled)
                    }
                }
                // The household is resolved in the current unit.
                NotificationAssociatedType.HOUSEHOLD -> toolsNotification.getHouseholdNotification()
                // The organization is looked up by uuid only.
                NotificationAssociatedType.ORGANIZATION -> toolsNotification.getOrganizationNotification()
                // The unit number is parsed from associatedId.
                NotificationAssociatedType.UNIT -> toolsNotification.getUnitNotification()
                else -> null
            }
        }

    /**
     * The title comes from the string resource tied to the type, and the body is the stored
     * message. It never returns null, so these rows are never cleaned up.
     */
    private fun ToolsNotification.getMissionLeaderDirectoryMessageNotification(): DisplayNotification? {
        return DisplayNotification.MessageNotification(
            uuid = uuid,
            type = type,
            title = application.getString(type.title),
            message = message,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * Returns null, and so lets the row be deleted, when associatedId is missing, when no returned
     * missionary matches it, or when the proxy status lookup returns null.
     */
    private suspend fun ToolsNotification.getMissionLeaderDirectoryNewReturnedMissionaryNotification(
        photoEnabled: Boolean,
    ): DisplayNotification? {
        // associatedId holds the individual uuid of the returned missionary, as written by
        // createNotificationsIfNeededAsync.
        val missionaryIndividualUuid = associatedId?.asReturnedMissionaryUuid() ?: return null
        // A missionary removed since the notification was created ends the lookup with null.
        val returnedMissionary =
            returnedMissionaryRepository.getReturnedMissionary(missionaryIndividualUuid) ?: return null
        // Unlike the individual case, an unknown proxy status drops the notification instead of
        // defaulting to false, because the photo path depends on it.
        val proxy = returnedMissionaryRepository.isReturnedMissionaryProxy(missionaryIndividualUuid) ?: return null

        // The display name comes from the live record and not from the stored message, so later
        // renames are reflected.
        return DisplayNotification.ThumbnailNotification.ReturnedMissionaryNotification(
            uuid = uuid,
            type = type,
            individualUuid = returnedMissionary.individualUuid.value,
            missionEraUuid = returnedMissionary.missionEraUuid.value,
            displayName = returnedMissionary.displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            photoEnabled = photoEnabled,
            proxyIndividual = proxy,
            thumbnailData = FileUtil2.getPhotoPath(
                context = application,
                type = FeatureType.RETURNED_MISSIONARIES_PHOTOS,
                uuid = returnedMissionary.individualUuid.value,
                proxy = proxy
            ).toFileUri(),
        )
    }

    /**
     * Returns null when associatedId is missing, when no current unit is set, or when the
     * individual is not found in the current unit.
     */
    private suspend fun ToolsNotification.getIndividualNotification(photoEnabled: Boolean): DisplayNotification? {
        // associatedId holds the individual uuid.
        val individualUuid = associatedId ?: return null
        // Reads a single value from the preference flow. A user without a selected unit sees no
        // person notifications, and getNotificationsFlow deletes them.
        val currentUnitNumber = userPreferenceDataSource.currentUnitNumberFlow.first() ?: return null
        // The lookup is scoped to the current unit, so a person found only in another unit yields
        // null.
        val individual = individualRepository.getIndividualForUuid(individualUuid, currentUnitNumber) ?: return null
        // An unknown proxy status falls back to false here, so the notification is still shown.
        val proxy = individualRepository.isIndividualProxy(individualUuid) ?: false

        // Household, unit and name come from the live individual, while message, action and
        // timestamp come from the stored row.
        return DisplayNotification.ThumbnailNotification.IndividualNotification(
            uuid = uuid,
            type = type,
            individualUuid = individual.uuid,
            householdUuid = individual.householdUuid,
            unitNumber = individual.unitNumber,
            displayName = individual.displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            photoEnabled = photoEnabled,
            proxyIndividual = proxy,
            thumbnailData = FileUtil2.getPhotoPath(
                context = application,
                type = FeatureType.MEMBERS_PHOTOS,
                unitNumber = individual.unitNumber,
                uuid = individual.uuid,
                proxy = proxy
            ).toFileUri(),
        )
    }

    /**
     * Like the individual case, it needs associatedId, a current unit, and a household found in
     * that unit, or it returns null.
     */
    private suspend fun ToolsNotification.getHouseholdNotification(): DisplayNotification? {
        val householdUuid = associatedId ?: return null
        val currentUnitNumber = userPreferenceDataSource.currentUnitNumberFlow.first() ?: return null
        val household = householdRepository.getHouseholdForUuid(householdUuid, currentUnitNumber) ?: return null

        return DisplayNotification.HouseholdNotification(
            uuid = uuid,
            type = type,
            householdUuid = household.uuid,
            unitNumber = household.unitNumber,
            displayName = household.displayName,
            message = message,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * Organizations are not scoped to the current unit. The unit number shown is the
     * organization's own.
     */
    private suspend fun ToolsNotification.getOrganizationNotification(): DisplayNotification.OrganizationNotification? =
        coroutineScope {
            // The coroutineScope exists only to allow these labelled early returns of null.
            val organizationId = associatedId ?: return@coroutineScope null
            val organization = organizationRepository.getOrgByUuid(organizationId) ?: return@coroutineScope null
            DisplayNotification.OrganizationNotification(
                uuid = uuid,
                type = type,
                organizationUuid = organization.uuid,
                orgType = organization.type,
                unitNumber = organization.unitNumber,
                name = organization.name,
                message = message,
                action = action,
                timestamp = timestamp,
            )
        }

    /**
     * associatedId must parse as a Long unit number. A value such as "abc" makes toLongOrNull
     * return null, and the row is dropped.
     */
    private suspend fun ToolsNotification.getUnitNotification(): DisplayNotification.UnitNotification? =
        coroutineScope {
            // The labelled returns end the coroutineScope early with null.
            val unitNumber = associatedId?.toLongOrNull() ?: return@coroutineScope null
            // An unknown unit number also resolves to null.
            val unit = unitRepository.getUnitByUnitNumber(unitNumber) ?: return@coroutineScope null
            // The unit number shown is the parsed id, not a field of the unit record.
            DisplayNotification.UnitNotification(
                uuid = uuid,
                type = type,
                unitNumber = unitNumber,
                name = unit.unitDisplayName,
                message = message,
                action = action,
                timestamp = timestamp,
            )
        }

    /**
     * Requires only the progress record. The individual lookup may fail without hiding the
     * notification.
     */
    private suspend fun ToolsNotification.getProgressRecordNotification(photoEnabled: Boolean): DisplayNotification? {
        // associatedId holds the individual uuid.
        val individualUuid = associatedId ?: return null
        // A progress record that no longer exists resolves to null.
        val progressRecord = covenantPathRepository.getProgressRecordForIndividualUuid(individualUuid) ?: return null

        // The unit comes from the progress record and not from the current unit preference, so
        // progress records in other units can still resolve.
        val unitNumber = progressRecord.unitNumber
        // The individual may be null here. The notification is still built, just without an
        // individual id or a thumbnail.
        val individual = individualRepository.getIndividualForUuid(individualUuid, unitNumber)
        // An unknown proxy status falls back to false.
        val proxy = individualRepository.isIndividualProxy(individualUuid) ?: false

        // The display name comes from the progress record, so it does not depend on the individual
        // being found.
        return DisplayNotification.ThumbnailNotification.CovenantPathNotification(
            uuid = uuid,
            type = type,
            recordId = progressRecord.id,
            individualUuid = individualUuid,
            unitNumber = progressRecord.unitNumber,
            individualId = individual?.individualId ?: 0L,
            displayName = progressRecord.displayName,
            message = message,
            action = action,
            timestamp = timestamp,
            photoEnabled = photoEnabled,
            proxyIndividual = proxy,
            thumbnailData = individual?.let {
                // The thumbnail is only built when the individual was found; otherwise it stays
                // null.
                FileUtil2.getPhotoPath(
                    context = application,
                    type = FeatureType.MEMBERS_PHOTOS,
                    unitNumber = individual.unitNumber,
                    uuid = individual.uuid,
                    proxy = proxy
                ).toFileUri()
            },
        )
    }

    /**
     * Needs only associatedId and never consults another repository. The record is not checked, so
     * the row is kept until it is deleted explicitly.
     */
    private fun ToolsNotification.getMoveRecordNotification(): DisplayNotification? {
        // associatedId holds the move record id passed to createMoveInNotification or
        // createMoveOutNotification.
        val recordUuid = associatedId ?: return null
        // associatedData holds the validation type name written by the create methods.
        val validationType = associatedData?.let {
            try {
                // A name that matches no enum constant, or a missing one, leaves validationType
                // null without dropping the notification.
                RecordValidationType.valueOf(it)
            } catch (e: Exception) {
                // Any exception from valueOf is swallowed here.
                null
            }
        }
        // The title passed at creation was stored as the message and is shown here as the display
        // name.
        return DisplayNotification.MoveRecordNotification(
            uuid = uuid,
            type = type,
            moveId = recordUuid,
            validationType = validationType,
            title = application.getString(type.title),
            displayName = message,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * The stored message is empty for these rows, so both texts come from string resources and
     * none of the row's text is used.
     */
    private fun ToolsNotification.getTempleRecommendReminderNotification(): DisplayNotification {
        return DisplayNotification.MessageNotification(
            uuid = uuid,
            type = type,
            titleId = if (type == NotificationType.RECOMMEND_EXPIRING_THIS_MONTH) {
                // The title is picked by type: THIS_MONTH uses this string.
                R.string.temple_recommend_expiring_this_month
            } else {
                // RECOMMEND_EXPIRING_NEXT_MONTH, the only other type routed here, uses this one.
                R.string.temple_recommend_expiring_next_month
            },
            messageId = R.string.contact_local_leader,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * The due date is recomputed on each display from the current quarter and is not stored with
     * the row. The stored message becomes the title.
     */
    private fun ToolsNotification.getQuarterlyReportNotification(): DisplayNotification {
        // Uses the quarter of the moment of display, so an overdue reminder shown after the
        // quarter has changed names the new quarter's due date.
        val thisQuarter = DateUtil.getQuarter()
        // Takes the first day of the quarter and sets its day of month to the configured due day.
        // For example, with a due day of 15, the due date is the 15th of the quarter's first
        // month; a day that month lacks makes withDayOfMonth throw.
        val dueDate = thisQuarter.startDate().withDayOfMonth(toolsConfig.quarterlyReportDueDate)

        // Among the types routed here, only QUARTERLY_REPORT_ATTENDANCE reaches the else branch.
        return DisplayNotification.QuarterlyReportNotification(
            uuid = uuid,
            type = type,
            title = message,
            message = when (type) {
                // Only the reminder and overdue texts embed the due date.
                NotificationType.QUARTERLY_REPORT_START -> application.getString(R.string.review_quarterly_report)
                // The overdue text formats the due date into the message.
                NotificationType.QUARTERLY_REPORT_REMINDER_OVERDUE -> application.getString(
                    R.string.quarterly_report_was_due,
                    dateUtil.formatDayEventDate(dueDate),
                )
                // The upcoming-reminder text also formats the due date into the message.
                NotificationType.QUARTERLY_REPORT_REMINDER -> application.getString(
                    R.string.quarterly_report_due_by,
                    dateUtil.formatDayEventDate(dueDate),
                )
                // A saved report shows a fixed description.
                NotificationType.QUARTERLY_REPORT_SAVED -> application.getString(R.string.report_has_been_saved_description)
                else -> application.getString(R.string.review_attendance_for_accuracy)
            },
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * associatedId holds the individual uuid and associatedData the household uuid, both written
     * by createUpdateProfileFailedMessage. Each of them, and the unit number lookup, must succeed,
     * or the result is null.
     */
    private suspend fun ToolsNotification.getFailedProfileUpdateNotification(): DisplayNotification? {
        val individualUuid = associatedId ?: return null
        val householdUuid = associatedData ?: return null
        // The unit is looked up from the individual rather than from the current unit preference.
        val unitNumber = individualRepository.getUnitNumberByUuid(individualUuid) ?: return null
        return DisplayNotification.ProfileUpdateNotification(
            uuid = uuid,
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            householdUuid = householdUuid,
            type = type,
            title = application.getString(type.title),
            message = message,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * Built only from the stored row, so it is always shown until it is deleted.
     */
    private fun ToolsNotification.getUpdateRequiredNotification(): DisplayNotification {
        return DisplayNotification.UpdateRequiredNotification(
            uuid = uuid,
            type = type,
            title = application.getString(type.title),
            message = message,
            action = action,
            timestamp = timestamp,
        )
    }

    /**
     * Each of these async helpers returns the launched Job. Callers that need to wait for the
     * write can join it.
     */
    fun markNotificationAsShownAsync(uuid: String) = appScope.launch(ioDispatcher) {
        notificationDatabaseWrapper.database.notificationDao().markNotificationAsShown(uuid)
    }

    /**
     * Applies to every row the DAO's query covers, not to one uuid.
     */
    fun markNotificationsAsShownAsync() = appScope.launch(ioDispatcher) {
        notificationDatabaseWrapper.database.notificationDao().markNotificationsAsShown()
    }

    /**
     * A direct delete of one row by uuid, launched in appScope.
     */
    fun deleteNotificationAsync(uuid: String) = appScope.launch(ioDispatcher) {
        notificationDatabaseWrapper.database.notificationDao().deleteNotificationForUuid(uuid)
    }

    /**
     * Deletes the rows of both proxy states, unlike removeData.
     */
    fun deleteAllNotificationsAsync() = appScope.launch(ioDispatcher) {
        notificationDatabaseWrapper.database.notificationDao().deleteAllNotifications()
    }

    /**
     * Creates the mission leader reminders from preference dates and returned missionary counts.
     * It collects them in a list, writes the preference dates as it goes, and inserts the list at
     * the end.
     */
    fun createNotificationsIfNeededAsync(proxy: Boolean) = appScope.launch(ioDispatcher) {
        // When the feature is off, nothing is read or written.
        if (!featureConfig.isMissionLeaderDirectoryEnabled) {
            return@launch
        }

        // Reads single snapshots of the preference flows. Later changes made during this run are
        // not seen.
        val hasSeenSettings = userPreferenceDataSource.hasSeenSettingsFlow.first()
        val missionLeaderDirectoryNotifications =
            missionaryPreferenceDataSource.getMissionLeaderDirectoryNotificationsFlow().first()

        // One today value and one timestamp are used for every notification and every date written
        // in this run.
        val todayDate = LocalDate.now()
        val offsetDateTimeNow = OffsetDateTime.now()

        // The database is read once, so every query and the final insert use the same instance.
        val appDatabase = notificationDatabaseWrapper.database

        // Notifications are collected here and inserted together at the end.
        val notifications = mutableListOf<ToolsNotification>()

        // The opt-in reminder only applies to users who have not opened settings and who have
        // mission leader data.
        if (!hasSeenSettings && missionaryRepository.hasMissionLeaders()) {
            // Whole days from the stored opt-in date to today, positive when the stored date is
            // earlier.
            val daysSince = ChronoUnit.DAYS.between(missionLeaderDirectoryNotifications.optIn, todayDate)
            // For example, a stored date 30 days ago passes and one 29 days ago does not.
            if (daysSince >= MISSION_LEADER_NOTIFICATION_DAYS) {
                notifications += ToolsNotification(
                    uuid = MISSION_LEADER_OPT_IN_NOTIFICATION_UUID,
                    type = NotificationType.MISSION_LEADER_OPT_IN,
                    message = application.getString(R.string.mission_leader_opt_in_notification_body),
                    action = NotificationAction.SETTINGS,
                    priority = MISSION_LEADER_PRIORITY,
                    shown = false,
                    timestamp = offsetDateTimeNow,
                    proxy = proxy,
                )
                // Moving the stored date to today means the next opt-in reminder cannot come for
                // another 30 days.
                missionaryPreferenceDataSource.setMissionLeaderOptInDate(todayDate)
            }
        }

        // The same 30-day cycle applies to the missions reminder, using the viewMission date.
        if (!missionLeaderDirectoryNotifications.hasSeenMission && returnedMissionaryRepository.hasMissions()) {
            // Counted the same way as the opt-in days, from the stored viewMission date to today.
            val daysSince = ChronoUnit.DAYS.between(missionLeaderDirectoryNotifications.viewMission, todayDate)
            // As with the opt-in reminder, 30 or more days must have passed.
            if (daysSince >= MISSION_LEADER_NOTIFICATION_DAYS) {
                notifications += ToolsNotification(
                    uuid = MISSION_LEADER_MISSIONS_NOTIFICATION_UUID,
                    type = NotificationType.MISSION_LEADER_MISSIONS,
                    message = application.getString(R.string.mission_leader_missions_notification_body),
                    action = NotificationAction.MISSION_DIRECTORY,
                    priority = MISSION_LEADER_PRIORITY,
                    shown = false,
                    timestamp = offsetDateTimeNow,
                    proxy = proxy,
                )
                // Moving the viewMission date to today restarts the 30-day wait for this reminder.
                missionaryPreferenceDataSource.setMissionLeaderViewMissionDate(todayDate)
            }
        }

        // The earlier returned missionary notification, single or grouped, is read so that its
        // mission names can be merged into a new grouped message.
        val oldReturnedMissionaryNotification = appDatabase.notificationDao()
            .findNotificationById(MISSION_LEADER_RETURNED_MISSIONARY_NOTIFICATION_UUID)

        // The cutoff is the later of 30 days ago and the stored newest-missionary date. For
        // example, a stored date 45 days ago gives a cutoff of today minus 30, and one 10 days ago
        // gives that date itself.
        val newestMissionariesDate =
            maxOf(todayDate.minusDays(MISSION_LEADER_NOTIFICATION_DAYS), missionLeaderDirectoryNotifications.newestMissionary)
        // The returned missionary repository takes kotlinx-datetime dates, so the cutoff is
        // converted once and reused.
        val kotlinXNewestMissionariesDate = newestMissionariesDate.toKotlinLocalDate()
        // A null count is treated as zero new missionaries.
        val newReturnedMissionariesCount =
            returnedMissionaryRepository.getNewReturnedMissionariesCount(kotlinXNewestMissionariesDate) ?: 0

        // Because && binds tighter than ||, a grouped notification is built when there are two or
        // more new missionaries, or when there is one and an earlier notification exists. One new
        // missionary with no earlier notification takes the single branch, and zero creates
        // nothing.
        if (oldReturnedMissionaryNotification != null && newReturnedMissionariesCount > 0 || newReturnedMissionariesCount > 1) {
            // Uses the same fixed uuid as the single-missionary notification, so the grouped one
            // takes over the single one's id.
            notifications += ToolsNotification(
                uuid = MISSION_LEADER_RETURNED_MISSIONARY_NOTIFICATION_UUID,
                type = NotificationType.MISSION_LEADER_RETURNED_MISSIONARIES,
                message = getMissionNames(kotlinXNewestMissionariesDate, oldReturnedMissionaryNotification),
                action = NotificationAction.MISSION_DIRECTORY,
                priority = MISSION_LEADER_PRIORITY,
                shown = false,
                timestamp = offsetDateTimeNow,
                proxy = proxy,
            )
            // For mass inserts, use the newest opt-in date, falling back to today
            missionaryPreferenceDataSource.setNewestMissionaryDate(
                returnedMissionaryRepository.getNewestReturnedMissionaryOptInDate()
                    ?.toNullableLocalDate()
                    ?: todayDate
            )

        } else if (newReturnedMissionariesCount == 1) {
            // If the single missionary cannot be loaded, the job returns here, and the insertAll
            // at the end is not reached.
            val newReturnedMissionary = returnedMissionaryRepository.getNewReturnedMissionary(kotlinXNewestMissionariesDate)
                ?: return@launch
            // associatedType and associatedId let getDisplayNotification resolve this row to the
            // missionary's own card.
            notifications += ToolsNotification(
                uuid = MISSION_LEADER_RETURNED_MISSIONARY_NOTIFICATION_UUID,
                type = NotificationType.MISSION_LEADER_RETURNED_MISSIONARY,
                message = getMissionName(newReturnedMissionary.individualUuid),
                action = NotificationAction.RETURNED_MISSIONARY,
                associatedId = newReturnedMissionary.individualUuid.value,
                associatedType = NotificationAssociatedType.RETURNED_MISSIONARY,
                priority = MISSION_LEADER_PRIORITY,
                shown = false,
                timestamp = offsetDateTimeNow,
                proxy = proxy,
            )
            // Advancing the stored date to this missionary's opt-in date, or to today when it is
            // missing, stops the same missionary from being counted again.
            missionaryPreferenceDataSource.setNewestMissionaryDate(
                newReturnedMissionary.optedInDate?.toNullableLocalDate()
                    ?: todayDate
            )
        }

        // Inserts everything collected, in one call. An empty list is passed through when nothing
        // was due.
        appDatabase.notificationDao().insertAll(notifications)
    }

    /**
     * Builds a message of mission names, each followed by a newline, with the just-connected text
     * as the last line. This is the same layout getMissionName produces, so an earlier single
     * notification can be merged as well.
     */
    private suspend fun getMissionNames(
        newestMissionariesDate: kotlinx.datetime.LocalDate,
        oldNotification: ToolsNotification?,
    ): String {
        // The names of mission eras with missionaries newer than the cutoff, as a set, so each
        // name appears at most once.
        val newMissionLeaderMissions =
            returnedMissionaryRepository.getMissionErasWithNewReturnedMissionaries(newestMissionariesDate)
                .map { it.getDisplayName(application) }
                .toSet()
        // These are the mission names minus the last line
        val oldMissions = oldNotification?.message?.split(MISSION_LEADER_SEPARATOR)?.dropLast(1)
        // The new names come first, and old names not among them follow. For example, new {A} and
        // old "B\nA\n<tail>" give old [B, A], which minus {A} is [B], so the result is
        // "A\nB\n<tail>".
        val allMissions = newMissionLeaderMissions + (oldMissions ?: emptyList()).minus(newMissionLeaderMissions)
        // The separator is attached to each name, and the postfix adds the final line. Joining
        // with an empty separator and a postfix keeps the just-connected text as the last line,
        // which is what dropLast(1) removes on the next merge.
        return allMissions
            .joinToString(
                separator = "",
                postfix = application.getString(R.string.missions_just_connected)
            ) { it + MISSION_LEADER_SEPARATOR }
    }

    /**
     * Gives the same layout as getMissionNames with one name. When the mission is not found, the
     * message starts with a bare separator.
     */
    private suspend fun getMissionName(newMissionaryUuid: ReturnedMissionaryUuid): String {
        val missionName = returnedMissionaryRepository.getMissionForReturnedMissionary(newMissionaryUuid)
            ?.let { it.getDisplayName(application) }

        return (missionName ?: "") + MISSION_LEADER_SEPARATOR + application.getString(R.string.missions_just_connected)
    }

    /**
     * Each move-in gets a random uuid, so every call adds a separate row. The validation type is
     * stored by name in associatedData, where getMoveRecordNotification reads it back.
     */
    suspend fun createMoveInNotification(
        id: String,
        title: String,
        type: RecordValidationType? = null,
        proxy: Boolean,
    ) {
        val moveInMessage = ToolsNotification(
            uuid = UUID.randomUUID().toString(),
            type = NotificationType.MOVE_RECORD_IN,
            message = title,
            action = NotificationAction.MOVE_RECORDS_IN,
            associatedId = id,
            associatedType = NotificationAssociatedType.MOVE_RECORD_IN,
            associatedData = type?.name,
            priority = MOVE_RECORD_PRIORITY,
            timestamp = OffsetDateTime.now(),
            proxy = proxy,
        )
        notificationDatabaseWrapper.database.notificationDao().insert(moveInMessage)
    }

    /**
     * Mirrors createMoveInNotification with the out-types, but the proxy and type parameters are
     * in a different order, so callers should use named arguments.
     */
    suspend fun createMoveOutNotification(
        id: String,
        title: String,
        proxy: Boolean,
        type: RecordValidationType? = null,
    ) {
        val message = ToolsNotification(
            uuid = UUID.randomUUID().toString(),
            type = NotificationType.MOVE_RECORD_OUT,
            message = title,
            action = NotificationAction.MOVE_RECORDS_OUT,
            associatedId = id,
            associatedType = NotificationAssociatedType.MOVE_RECORD_OUT,
            associatedData = type?.name,
            priority = MOVE_RECORD_PRIORITY,
            timestamp = OffsetDateTime.now(),
            proxy = proxy,
        )
        notificationDatabaseWrapper.database.notificationDao().insert(message)
    }

    /**
     * Uses a fixed uuid, so every call writes under the same key. The message stays empty because
     * the display texts come from resources.
     */
    suspend fun createTempleRecommendNotification(
        notificationType: NotificationType,
    ) {
        val message = ToolsNotification(
            uuid = TEMPLE_RECOMMEND_REMINDER_NOTIFICATION_ID,
            type = notificationType,
            message = "",
            action = NotificationAction.TEMPLE_RECOMMEND_REMINDER,
            priority = TEMPLE_RECOMMEND_PRIORITY,
            timestamp = OffsetDateTime.now(),
        )
        notificationDatabaseWrapper.database.notificationDao().insert(message)
    }

    /**
     * The id is the prefix plus the individual uuid, so each individual has one key for failed
     * updates. The household uuid goes into associatedData for the display builder.
     */
    suspend fun createUpdateProfileFailedMessage(
        notificationType: NotificationType,
        uuid: String,
        householdUuid: String,
    ) {
        // The message text is resolved from resources at creation time and stored, so it stays in
        // the language active at that moment.
        val message = ToolsNotification(
            uuid = PROFILE_UPDATE_FAILED_PREFIX + uuid,
            type = notificationType,
            message = application.getString(R.string.failed_to_update_profile),
            action = NotificationAction.PROFILE_UPDATE_FAILED,
            associatedId = uuid,
            associatedData = householdUuid,
            priority = PROFILE_UPDATE_FAILED_PRIORITY,
            timestamp = OffsetDateTime.now(),
        )
        notificationDatabaseWrapper.database.notificationDao().insert(message)
    }

    /**
     * message is a string resource id, resolved once at creation and stored as text under a fixed
     * uuid.
     */
    suspend fun createUpdateRequiredMessage(
        notificationType: NotificationType,
        message: Int,
    ) {
        val notification = ToolsNotification(
            uuid = UPDATE_REQUIRED_NOTIFICATION_ID,
            type = notificationType,
            message = application.getString(message),
            action = NotificationAction.UPDATE_REQUIRED,
            priority = UPDATE_REQUIRED_PRIORITY,
            timestamp = OffsetDateTime.now(),
        )
        notificationDatabaseWrapper.database.notificationDao().insert(notification)
    }

    /**
     * All quarterly report types except attendance share one fixed uuid, so a new call writes
     * under the same key as the previous one.
     */
    suspend fun createQuarterlyReportMessage(
        title: String,
        notificationType: NotificationType,
    ) {
        val notification = ToolsNotification(
            uuid = QUARTERLY_REPORT_MESSAGE_ID,
            type = notificationType,
            message = title,
            action = NotificationAction.QUARTERLY_REPORT_MESSAGE,
            priority = QUARTERLY_REPORT_PRIORITY,
            timestamp = OffsetDateTime.now(),
        )
        notificationDatabaseWrapper.database.notificationDao().insert(notification)
    }

    /**
     * Attendance has its own fixed uuid and so lives alongside the other quarterly report
     * notification.
     */
    suspend fun createQuarterlyReportAttendanceMessage(
        title: String,
    ) {
        val notification = ToolsNotification(
            uuid = QUARTERLY_REPORT_ATTENDANCE_ID,
            type = NotificationType.QUARTERLY_REPORT_ATTENDANCE,
            message = title,
            action = NotificationAction.QUARTERLY_REPORT_ATTENDANCE,
            priority = QUARTERLY_REPORT_PRIORITY,
            timestamp = OffsetDateTime.now(),
        )
        notificationDatabaseWrapper.database.notificationDao().insert(notification)
    }

    /**
     * Deletes only the rows with a matching proxy flag, leaving the rows of the other state.
     */
    suspend fun removeData(proxy: Boolean) {
        notificationDatabaseWrapper.database.notificationDao().deleteByProxy(proxy)
    }


    /**
     * The priority values are stored on locally created rows, while DTOs without a priority get
     * Int.MAX_VALUE. The fixed ids key the singleton notifications.
     */
    companion object {
        const val MOVE_RECORD_PRIORITY = 5
        const val UPDATE_REQUIRED_PRIORITY = 5
        const val UPDATE_REQUIRED_NOTIFICATION_ID = "UPDATE_REQUIRED_NOTIFICATION_ID"

        const val PROFILE_UPDATE_FAILED_PREFIX = "UPDATE_PROFILE_FAILED_"
        const val PROFILE_UPDATE_FAILED_PRIORITY = 5

        const val MISSION_LEADER_PRIORITY = 5
        const val MISSION_LEADER_OPT_IN_NOTIFICATION_UUID = "MISSION_LEADER_OPT_IN_NOTIFICATION_ID"
        const val MISSION_LEADER_MISSIONS_NOTIFICATION_UUID = "MISSION_LEADER_MISSIONS_NOTIFICATION_ID"
        const val MISSION_LEADER_RETURNED_MISSIONARY_NOTIFICATION_UUID =
            "MISSION_LEADER_RETURNED_MISSIONARY_NOTIFICATION_ID"
        private const val MISSION_LEADER_NOTIFICATION_DAYS = 30L
        /**
         * The separator sits between mission names and before the final line. getMissionNames
         * splits stored messages on it.
         */
        private const val MISSION_LEADER_SEPARATOR = "\n"

        const val TEMPLE_RECOMMEND_REMINDER_NOTIFICATION_ID = "TEMPLE_RECOMMEND_REMINDER_NOTIFICATION_ID"
        const val TEMPLE_RECOMMEND_PRIORITY = 4

        const val QUARTERLY_REPORT_MESSAGE_ID = "QUARTERLY_REPORT_MESSAGE_ID"
        const val QUARTERLY_REPORT_ATTENDANCE_ID = "QUARTERLY_REPORT_ATTENDANCE_ID"

        const val QUARTERLY_REPORT_PRIORITY = 4
    }
}


/**
 * Returns null when uuid, message or a recognized type name is missing, so bad DTOs are skipped.
 * An unknown action or associated type only becomes null, a missing priority becomes
 * Int.MAX_VALUE, silent is true only for an explicit true, and a missing or unparseable timestamp
 * becomes DateUtil.OFFSET_DAWN_OF_TIME.
 */
fun DtoNotification.toToolsNotification(proxy: Boolean): ToolsNotification? { return ToolsNotification(
    uuid = uuid ?: return null,
    type = type?.let { runCatching { NotificationType.valueOf(it) }.getOrNull() } ?: return null,
    message = message ?: return null,
    action = action?.let { runCatching { NotificationAction.valueOf(it) }.getOrNull() },
    associatedId = associatedId,
    associatedType = associatedType?.let { runCatching { NotificationAssociatedType.valueOf(it) }.getOrNull() },
    null, // seventh constructor parameter is always passed empty here
    priority = priority ?: Int.MAX_VALUE,
    silent = silent == true,
    timestamp = timestamp?.toOffsetDateTime() ?: DateUtil.OFFSET_DAWN_OF_TIME,
    proxy = proxy,
)
}


/**
 * Accepts only strings in the full ISO offset date-time form. A value without an offset fails to
 * parse, which is logged at info level and gives null. Only DateTimeParseException is caught.
 */
private fun String.toOffsetDateTime(): OffsetDateTime? =
    try {
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    } catch (e: DateTimeParseException) {
        Logger.i(e) { "Failed to parse datetime" }
        null
    }
