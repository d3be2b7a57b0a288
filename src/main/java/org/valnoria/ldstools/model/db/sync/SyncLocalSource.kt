/*
 * Gives sync code one entry point to the app's local Room databases: lookups and deletes in the
 * member database, a full wipe of every database, and unit-scoped purges. Each wrapper's database
 * property is read on every call rather than stored in this class. deleteDataForUnits and
 * cleanUpProxyData both go through cleanUpRecordsForUnits, which runs the per-database cleanups
 * concurrently and logs their counts. cleanUpProxyData then removes proxy-flagged rows from tables
 * that pass does not touch. None of the bulk deletes share one transaction, so a failure part way
 * leaves the earlier deletes in place.
 */
package org.valnoria.ldstools.model.db.sync

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabase
import org.valnoria.ldstools.database.additionalunit.AdditionalUnitsDatabaseWrapper
import org.valnoria.ldstools.database.calendar.CalendarDatabase
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper
import org.valnoria.ldstools.database.email.EmailDatabase
import org.valnoria.ldstools.database.email.EmailDatabaseWrapper
import org.valnoria.ldstools.database.feature.FeatureDatabase
import org.valnoria.ldstools.database.feature.FeatureDatabaseWrapper
import org.valnoria.ldstools.database.finance.FinanceDatabase
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper
import org.valnoria.ldstools.database.form.FormDatabase
import org.valnoria.ldstools.database.form.FormDatabaseWrapper
import org.valnoria.ldstools.database.home.HomeDatabase
import org.valnoria.ldstools.database.home.HomeDatabaseWrapper
import org.valnoria.ldstools.database.map.MapDatabase
import org.valnoria.ldstools.database.map.MapDatabaseWrapper
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.list.CustomList
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.notification.NotificationDatabase
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.sync.SyncDatabase
import org.valnoria.ldstools.database.sync.SyncDatabaseWrapper
import org.valnoria.ldstools.database.temple.TempleDatabase
import org.valnoria.ldstools.database.temple.TempleDatabaseWrapper

/**
 * The class keeps no mutable state of its own, so any instance Dagger's Reusable scope supplies
 * behaves the same.
 */
@Reusable
class SyncLocalSource @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val templeDatabaseWrapper: TempleDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val additionalUnitDatabaseWrapper: AdditionalUnitsDatabaseWrapper,
    private val calendarDatabaseWrapper: CalendarDatabaseWrapper,
    private val notificationDatabaseWrapper: NotificationDatabaseWrapper,
    private val financeDatabaseWrapper: FinanceDatabaseWrapper,
    private val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val formDatabaseWrapper: FormDatabaseWrapper,
    private val emailDatabaseWrapper: EmailDatabaseWrapper,
    private val featureDatabaseWrapper: FeatureDatabaseWrapper,
    private val homeDatabaseWrapper: HomeDatabaseWrapper,
    private val mapDatabaseWrapper: MapDatabaseWrapper,
    private val syncDatabaseWrapper: SyncDatabaseWrapper,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Room's withTransaction commits when block returns and rolls back if it throws, but only for
     * the member database; writes made inside block to any other database here are not covered.
     */
    suspend fun <R> withMemberDatabaseTransaction(block: suspend () -> R): R = coroutineScope { memberDatabaseWrapper.database.withTransaction(block) }

    /**
     * Returns the DAO's Int result unchanged.
     */
    suspend fun deleteAllLists(): Int = coroutineScope { memberDatabaseWrapper.database.customListDao().deleteAll() }

    /**
     * Null when no custom list carries that uuid.
     */
    suspend fun findListByUuid(uuid: String): CustomList? = coroutineScope { memberDatabaseWrapper.database.customListDao().findListByUuid(uuid) }

    /**
     * Looks up the list's member rows by list uuid, so an unknown uuid gives an empty list rather
     * than null.
     */
    suspend fun findAllIndividualUuidsByListUuid(uuid: String): List<String> = coroutineScope { memberDatabaseWrapper.database.customListMemberDao().findAllIndividualUuidsByListUuid(uuid) }

    suspend fun clearDatabases() {
        // clearAllTables is a blocking Room call that must not run on the main thread, so the
        // whole wipe is moved to the IO dispatcher.
        withContext(ioDispatcher) {
            // Databases are cleared one after another with the sync database first; if any call
            // throws, the databases after it keep their data.
            syncDatabaseWrapper.database.clearAllTables()
            memberDatabaseWrapper.database.clearAllTables()
            templeDatabaseWrapper.database.clearAllTables()
            missionaryDatabaseWrapper.database.clearAllTables()
            additionalUnitDatabaseWrapper.database.clearAllTables()
            calendarDatabaseWrapper.database.clearAllTables()
            notificationDatabaseWrapper.database.clearAllTables()
            financeDatabaseWrapper.database.clearAllTables()
            recordMemberInfoDatabaseWrapper.database.clearAllTables()
            formDatabaseWrapper.database.clearAllTables()
            emailDatabaseWrapper.database.clearAllTables()
            featureDatabaseWrapper.database.clearAllTables()
            homeDatabaseWrapper.database.clearAllTables()
            mapDatabaseWrapper.database.clearAllTables()
        }
    }

    /**
     * The unit list reaches every per-database pass except notifications, which takes no units and
     * purges proxy notifications on every call.
     */
    suspend fun deleteDataForUnits(units: List<Long>) {
        cleanUpRecordsForUnits(
            unitNumbers = units,
            calendarDatabase = calendarDatabaseWrapper.database,
            missionaryDatabase = missionaryDatabaseWrapper.database,
            memberDatabase = memberDatabaseWrapper.database,
            financeDatabase = financeDatabaseWrapper.database,
            recordMemberInfoDatabase = recordMemberInfoDatabaseWrapper.database,
            notificationDatabase = notificationDatabaseWrapper.database,
        )
    }

    /**
     * Comparing with true means a null or false DAO result, such as an unknown unit, yields false.
     */
    suspend fun isParentUnit(unitNumber: Long): Boolean = coroutineScope { memberDatabaseWrapper.database.churchUnitDao().isParentUnit(unitNumber) == true }

    /**
     * Same query cleanUpProxyData runs before its own purge.
     */
    suspend fun getProxyUnits(): List<Long> = coroutineScope { memberDatabaseWrapper.database.churchUnitDao().findAllProxyUnitNumbers() }

    /**
     * Runs the concurrent unit-scoped cleanup first, then the four proxy-flag deletes one at a
     * time; all of it stays inside one coroutineScope, so a failure cancels the rest and
     * propagates.
     */
    suspend fun cleanUpProxyData() {
        coroutineScope {
            val memberDatabase = memberDatabaseWrapper.database
            val calendarDatabase = calendarDatabaseWrapper.database
            val missionaryDatabase = missionaryDatabaseWrapper.database
            val financeDatabase = financeDatabaseWrapper.database
            val recordMemberInfoDatabase = recordMemberInfoDatabaseWrapper.database
            val notificationDatabase = notificationDatabaseWrapper.database

            // With no proxy units the list is empty, yet the shared cleanup, the notification
            // purge and the four flag deletes below still run.
            val proxyUnitNumbers = memberDatabaseWrapper.database.churchUnitDao().findAllProxyUnitNumbers()

            cleanUpRecordsForUnits(
                unitNumbers = proxyUnitNumbers,
                calendarDatabase = calendarDatabase,
                missionaryDatabase = missionaryDatabase,
                memberDatabase = memberDatabase,
                financeDatabase = financeDatabase,
                recordMemberInfoDatabase = recordMemberInfoDatabase,
                notificationDatabase = notificationDatabase,
            )
            // Table: MissionEra
            missionaryDatabase.missionEraDao().deleteAllByProxy(true)

            // Table: MissionLeader
            missionaryDatabase.missionLeaderDao().deleteAllForProxy(true)

            // Table: Feature
            featureDatabaseWrapper.database.featureDao().deleteAllFeaturesForProxy(true)

            // Table: SyncState
            syncDatabaseWrapper.database.syncStateDao().deleteAllByProxy(true)
        }
    }

    /**
     * Returns only after all six child jobs finish, because coroutineScope waits for its children;
     * if one fails, the scope cancels the others and rethrows that failure.
     */
    private suspend fun cleanUpRecordsForUnits(
        unitNumbers: List<Long>,
        calendarDatabase: CalendarDatabase,
        missionaryDatabase: MissionaryDatabase,
        memberDatabase: MemberDatabase,
        financeDatabase: FinanceDatabase,
        recordMemberInfoDatabase: RecordMemberInfoDatabase,
        notificationDatabase: NotificationDatabase,
    ) = coroutineScope {
        // Each async starts right away, so the six cleanups overlap instead of waiting for the
        // logs below.
        val calendarDeleted = cleanUpCalendarDbAsync(calendarDatabase, unitNumbers)
        val financeDeleted = cleanUpFinanceDbAsync(financeDatabase, unitNumbers)
        val memberDeleted = cleanUpMemberDbAsync(memberDatabase, unitNumbers)
        val missionaryDeleted = cleanUpMissionaryDbAsync(missionaryDatabase, unitNumbers)
        val recordMemberInfoDeleted = cleanUpRecordMemberInfoDbAsync(recordMemberInfoDatabase, unitNumbers)

        // This pass ignores unitNumbers and works on proxy data only.
        val notificationsDeleted = cleanUpProxyNotificationDbAsync(notificationDatabase)

        // The awaits run in this fixed order, so a log line waits for its own job even if a later
        // job already finished; a failed job throws here instead of logging.
        Logger.i { "Deleted ${calendarDeleted.await()} Calendar Records" }
        Logger.i { "Deleted ${financeDeleted.await()} Finance Records" }
        Logger.i { "Deleted ${memberDeleted.await()} Member Records" }
        Logger.i { "Deleted ${missionaryDeleted.await()} Missionary Records" }
        Logger.i { "Deleted ${recordMemberInfoDeleted.await()} Record Member Info Records" }
        Logger.i { "Deleted ${notificationsDeleted.await()} Notifications" }
    }

    /**
     * These helpers are extensions on CoroutineScope so the child jobs belong to the caller's
     * scope and are cancelled with it.
     */
    private fun CoroutineScope.cleanUpCalendarDbAsync(calendarDatabase: CalendarDatabase, unitNumbers: List<Long>) = async { cleanUpCalendarDb(calendarDatabase, unitNumbers) }

    private fun CoroutineScope.cleanUpMissionaryDbAsync(missionaryDatabase: MissionaryDatabase, unitNumbers: List<Long>) = async { cleanUpMissionaryDb(missionaryDatabase, unitNumbers) }

    private fun CoroutineScope.cleanUpFinanceDbAsync(financeDatabase: FinanceDatabase, unitNumbers: List<Long>) = async { cleanUpFinanceDb(financeDatabase, unitNumbers) }

    private fun CoroutineScope.cleanUpMemberDbAsync(memberDatabase: MemberDatabase, unitNumbers: List<Long>) = async { cleanUpMemberDb(memberDatabase, unitNumbers) }

    private fun CoroutineScope.cleanUpRecordMemberInfoDbAsync(recordMemberInfoDatabase: RecordMemberInfoDatabase, unitNumbers: List<Long>) = async { cleanUpRecordMemberInfoDb(recordMemberInfoDatabase, unitNumbers) }

    /**
     * Unlike its siblings it takes no unit numbers.
     */
    private fun CoroutineScope.cleanUpProxyNotificationDbAsync(notificationDatabase: NotificationDatabase) = async { cleanUpProxyNotificationDb(notificationDatabase) }

    /**
     * Unlike isParentUnit and isProxyUnit, the DAO result is returned as is, with no comparison to
     * true.
     */
    suspend fun hasSubscribedUnits(): Boolean = coroutineScope { memberDatabaseWrapper.database.churchUnitDao().hasSubscribedUnits() }

    /**
     * Calls the DAO directly without coroutineScope; comparing with true turns a null result into
     * false.
     */
    suspend fun isProxyUnit(unitNumber: Long): Boolean = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber) == true
}
