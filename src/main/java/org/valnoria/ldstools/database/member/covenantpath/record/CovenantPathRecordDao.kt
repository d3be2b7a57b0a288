/*
 * Declares the data-access contract for covenant path records: inserts, counts, lookups by record
 * id or individual UUID, sync-state updates, searches and deletions. The non-suspend methods
 * return a Flow or a PagingSource for observing data over time. The suspend methods return
 * one-shot results. The small data classes in this package are the projections that several
 * lookups return, such as MemberInfo, CovenantPathLocation, PriesthoodOfficeInfo and
 * CovenantPathEditInfo.
 */
package org.valnoria.ldstools.database.member.covenantpath.record

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.repo.member.missionary.CovenantPathPotentialFriend

interface CovenantPathRecordDao {
    /**
     * Takes any number of records, while insertAll takes the same records as a List.
     */
    suspend fun insert(vararg entity: CovenantPathRecord)

    suspend fun insertAll(entities: List<CovenantPathRecord>)

    /**
     * The one-shot count is nullable, but findCountFlow emits a non-null Int.
     */
    suspend fun findCount(): Int?

    fun findCountFlow(): Flow<Int>

    suspend fun getTypeById(id: String): CovenantPathType?

    suspend fun findByIdAndDirtyNotSyncing(recordId: String): CovenantPathRecord?

    suspend fun findOptedOutByIdAndDirtyNotSyncing(recordId: String): Boolean?

    suspend fun isDirtyAndNotSyncing(id: String): Boolean

    suspend fun findByIndividualUuid(individualUuid: String): CovenantPathRecord?

    /**
     * Finds a record that has a 'dirty' status
     */
    suspend fun findByIdAndDirty(recordId: String): CovenantPathRecord?

    suspend fun findOptedOutByIdAndDirty(recordId: String): Boolean?

    suspend fun findIdByIndividualUuid(individualUuid: String): String?

    suspend fun findRandomIndividualUuid(): String?

    fun findRecordIdByIndividualUuidFlow(individualUuid: String): Flow<String?>

    /**
     * Streams the MemberInfo projection, keyed by record id rather than by individual UUID.
     */
    fun findMemberInfoFlow(recordId: String): Flow<MemberInfo?>

    /**
     * Unlike findIdByIndividualUuid, this lookup also takes the unit number.
     */
    suspend fun findIdByIndividual(individualUuid: String, unitNumber: Long): String?

    suspend fun updateSyncing(recordIds: List<String>, dirty: Boolean, syncing: Boolean): Int?

    suspend fun updateOptOutForRecord(recordId: String, optOut: Boolean)

    suspend fun hasDirtyRecords(recordId: String): Boolean

    /**
     * Takes a nullable record id and a proxy flag, unlike hasDirtyRecords.
     */
    suspend fun hasOtherDirtyRecords(recordId: String?, proxy: Boolean): Boolean

    suspend fun findDisplayCovenantPathRecordsByTypeUnitNumberAndSearchText(
        type: CovenantPathType,
        unitNumber: Long,
        searchText: String,
    ): List<DisplayCovenantPathRecord>?

    suspend fun findAllDirtyRecordsAcrossTablesForUnitsAndType(
        unitNumbers: List<Long>,
        type: CovenantPathType,
    ): List<String>?

    suspend fun deleteRecordsForUnits(unitNumbers: List<Long>): Int

    suspend fun deleteRecordsForId(id: String): Int

    suspend fun deleteRecordsForUnitsAndType(type: CovenantPathType, unitNumbers: List<Long>): Int

    suspend fun deleteRecordsForIds(ids: List<String>): Int

    suspend fun deleteRecordsForIndividualUuids(uuids: List<String>): Int

    fun findDisplayCovenantPathRecordFlow(recordId: String): Flow<DisplayCovenantPathRecord?>

    /**
     * Keyed by individual UUID, not by record id, and observed as a Flow.
     */
    fun hasProgressRecord(individualUuid: String): Flow<Boolean>

    fun findLocationByRecordIdFlow(recordId: String): Flow<CovenantPathLocation?>

    suspend fun isProxyUnit(recordId: String): Boolean?

    fun findPriesthoodOfficeFlow(recordId: String): Flow<PriesthoodOfficeInfo?>

    /**
     * One-shot suspend counterpart of findPriesthoodOfficeFlow.
     */
    suspend fun findPriesthoodOffice(recordId: String): PriesthoodOfficeInfo?

    fun findPotentialFriendsForPersonAndUnitPagingFlow(queryString: String, unitNumber: Long): PagingSource<Int, CovenantPathPotentialFriend>

    /**
     * Streams both edit flags of CovenantPathEditInfo for one record.
     */
    fun findEditInfoFlow(recordId: String): Flow<CovenantPathEditInfo?>
}
