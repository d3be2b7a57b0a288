package org.valnoria.ldstools.model.repository.missionary

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.work.WorkScheduler

@Singleton
class CovenantPathRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val workScheduler: WorkScheduler,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {

    fun hasProgressRecord(individualUuid: String): Flow<Boolean> = memberDatabaseWrapper.database.covenantPathRecordDao().hasProgressRecord(individualUuid)

    suspend fun rescheduleUpdateWorkers() {
        val databaseHolder = memberDatabaseWrapper.database
        // Returns early when no user uuid is stored or the user has no record, so no update work
        // is scheduled at all.
        val uuid = userPreferenceDataSource.getUuidFlow(false).first() ?: return

        val dao = databaseHolder.covenantPathRecordDao()
        val record = dao.findByIndividualUuid(uuid) ?: return
        val covType = dao.getTypeById(record.id)

        // The first flag is proxy and the second is whether the update targets this user's own
        // record; both calls pass the user's record id and type.
        if (record.dirty) workScheduler.scheduleCovenantPathUpdate(false, true, covType, record.id)
        if (dao.hasOtherDirtyRecords(record.id, false))
            workScheduler.scheduleCovenantPathUpdate(false, false, covType, record.id)

        // Proxy records are only checked once a non-proxy record exists
        val uuidProxy = userPreferenceDataSource.getUuidFlow(true).first() ?: return
        val recordProxy = dao.findByIndividualUuid(uuidProxy)
        // The type and id passed here still come from the non-proxy record, even for the proxy
        // update.
        if (recordProxy?.dirty == true) workScheduler.scheduleCovenantPathUpdate(true, true, covType, record.id)
        // recordProxy may be null, so a null id is passed straight through when the proxy user has
        // no record.
        if (dao.hasOtherDirtyRecords(recordProxy?.id, true))
            workScheduler.scheduleCovenantPathUpdate(true, false, covType, record.id)
    }

    suspend fun deletePersonalCovenantPathRecords(proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        val uuid = userPreferenceDataSource.getUuidFlow(proxy).firstOrNull() ?: return
        // Deletes records for the whole household of the stored user, not only that individual.
        val householdUuids = databaseHolder.individualDao().findAllUuidsForHousehold(uuid)
        databaseHolder.covenantPathRecordDao().deleteRecordsForIndividualUuids(householdUuids)
    }

    /**
     * A null unitNumbers means every unit for the given proxy flag; an empty list is passed
     * through as is.
     */
    suspend fun deleteMembers(unitNumbers: List<Long>? = null, proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        // Unit numbers are queried even when unitNumbers is given, and then go unused.
        val allUnitNumbers = databaseHolder.churchUnitDao()
            .findAllUnitNumbersByProxy(proxy)
        databaseHolder.covenantPathRecordDao()
            .deleteRecordsForUnitsAndType(CovenantPathType.NEW_MEMBER, unitNumbers ?: allUnitNumbers)
    }

    suspend fun deleteInvestigators(unitNumbers: List<Long>? = null, proxy: Boolean) {
        val databaseHolder = memberDatabaseWrapper.database
        val allUnitNumbers = databaseHolder.churchUnitDao()
            .findAllUnitNumbersByProxy(proxy)
        databaseHolder.covenantPathRecordDao()
            .deleteRecordsForUnitsAndType(CovenantPathType.PERSON_BEING_SERVED, unitNumbers ?: allUnitNumbers)
    }

    suspend fun deleteCovenantPathRecordsForUnits(unitNumbers: List<Long>) = coroutineScope {
        memberDatabaseWrapper.database.covenantPathRecordDao().deleteRecordsForUnits(unitNumbers)
    }

    suspend fun deleteCovenantPathRecordForId(id: String): Int = coroutineScope {
        memberDatabaseWrapper.database.covenantPathRecordDao().deleteById(id)
    }

    suspend fun areNotificationsEnabledForRecord(individualUuid: String): Boolean = coroutineScope {
        // A missing record counts as notifications disabled.
        memberDatabaseWrapper.database.covenantPathRecordDao().findByIndividualUuid(individualUuid)?.notificationsEnabled == true
    }

    companion object
}
