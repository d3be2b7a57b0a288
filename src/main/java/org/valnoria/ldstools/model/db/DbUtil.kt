/*
 * Checks and deletes the app's local databases through twelve injected database wrappers.
 * validateDatabases asks each wrapper to validate its database and, when one fails, clears or
 * resets the matching sync preferences through SyncRepository. deleteAllDatabases removes the
 * files of all twelve wrappers in turn.
 */
package org.valnoria.ldstools.model.db

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabaseWrapper
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.email.EmailDatabaseWrapper
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.form.FormDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.sync.SyncDatabaseWrapper
import org.valnoria.ldstools.database.temple.TempleDatabaseWrapper
import org.valnoria.ldstools.model.sync.SyncRepository

@Reusable
class DbUtil @Inject constructor(
    private val additionalUnitDatabaseWrapper: AdditionalUnitsDatabaseWrapper,
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val templeDatabaseWrapper: TempleDatabaseWrapper,
    private val notificationDatabaseWrapper: NotificationDatabaseWrapper,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val formDatabaseWrapper: FormDatabaseWrapper,
    private val emailDatabaseWrapper: EmailDatabaseWrapper,
    private val featureDatabaseWrapper: FeatureDatabaseWrapper,
    private val syncDatabaseWrapper: SyncDatabaseWrapper,
    private val syncRepository: SyncRepository,
) {

    /**
     * Returns false only when the member database fails; every other failure just resets sync
     * preferences and the result stays true. Wrappers are checked one after another in the order
     * written, even inside the coroutine scope.
     */
    suspend fun validateDatabases(): Boolean = coroutineScope {
        // The result is ignored, so a failing additional-units database changes neither the
        // preferences nor the return value.
        additionalUnitDatabaseWrapper.validateDatabase()

        // A failed sync database clears all sync preferences, but validation goes on to the member
        // check.
        if (!syncDatabaseWrapper.validateDatabase()) {
            syncRepository.clearSyncPrefs()
        }

        // A member failure clears all sync preferences and returns at once, so temple, missionary,
        // calendar, notification, finance, record, form, feature and email are never validated on
        // that call.
        if (!memberDatabaseWrapper.validateDatabase()) {
            syncRepository.clearSyncPrefs()
            return@coroutineScope false
        }
        // Each check from here to the form check resets only its own area's preferences. For
        // example, a failed finance check resets finance preferences and validation continues.
        if (!templeDatabaseWrapper.validateDatabase()) {
            syncRepository.resetTempleSyncPrefs()
        }
        if (!missionaryDatabaseWrapper.validateDatabase()) {
            syncRepository.resetMissionarySyncPrefs()
        }
        if (!calendarDatabaseWrapper.validateDatabase()) {
            syncRepository.resetCalendarSyncPrefs()
        }
        if (!notificationDatabaseWrapper.validateDatabase()) {
            syncRepository.resetNotificationsSyncPrefs()
        }
        if (!financeDatabaseWrapper.validateDatabase()) {
            syncRepository.resetFinanceSyncPrefs()
        }
        if (!recordMemberInfoDatabaseWrapper.validateDatabase()) {
            syncRepository.resetRecordSyncPrefs()
        }
        if (!formDatabaseWrapper.validateDatabase()) {
            syncRepository.resetFormSyncPrefs()
        }
        // Both results are discarded, so the method reaches true whatever these two return.
        featureDatabaseWrapper.validateDatabase()
        emailDatabaseWrapper.validateDatabase()
        true
    }

    /**
     * Deletes the files of all twelve wrappers in sequence but leaves SyncRepository preferences
     * untouched.
     */
    fun deleteAllDatabases() {
        additionalUnitDatabaseWrapper.deleteDatabaseFiles()
        calendarDatabaseWrapper.deleteDatabaseFiles()
        memberDatabaseWrapper.deleteDatabaseFiles()
        missionaryDatabaseWrapper.deleteDatabaseFiles()
        templeDatabaseWrapper.deleteDatabaseFiles()
        notificationDatabaseWrapper.deleteDatabaseFiles()
        financeDatabaseWrapper.deleteDatabaseFiles()
        recordMemberInfoDatabaseWrapper.deleteDatabaseFiles()
        emailDatabaseWrapper.deleteDatabaseFiles()
        formDatabaseWrapper.deleteDatabaseFiles()
        featureDatabaseWrapper.deleteDatabaseFiles()
        syncDatabaseWrapper.deleteDatabaseFiles()
    }

}
