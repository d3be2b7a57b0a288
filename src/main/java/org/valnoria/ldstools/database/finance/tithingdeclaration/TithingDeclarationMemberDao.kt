/*
 * Room data access for per-member tithing declaration rows, mostly scoped by unit and year. Reads
 * come back as Flows or as a PagingSource, which Room re-runs when TithingDeclarationMember
 * changes; suspend lookups return the dirty rows. Status and declarer edits raise the dirty flag
 * when a value changes. Sync code can then read the dirty rows and use updateDirtyAndSyncing to
 * set both flags at once. insertAll replaces any row whose primary key already exists.
 */
package org.valnoria.ldstools.database.finance.tithingdeclaration

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import kotlinx.coroutines.flow.Flow

import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationMemberEntity

@Dao
abstract class TithingDeclarationMemberDao {
    /**
     * Filters by year and member but not by unit; Room maps the first returned row to the entry.
     */
    @Query("SELECT * FROM TithingDeclarationMember WHERE year=:year AND memberUuid=:memberUuid")
    abstract fun findEntriesByMemberUuidFlow(year: Int, memberUuid: IndividualUuid): Flow<DeclarationMemberEntry>

    /**
     * This query and the next read the same dirty rows for one unit and year; this one returns
     * full entities, and the next maps the same rows to UpdateDeclaration.
     */
    @Query("SELECT * FROM TithingDeclarationMember WHERE unitNumber=:unitNumber AND year=:year AND dirty=1")
    abstract suspend fun findAllDirtyMembers(year: Int, unitNumber: UnitNumber): List<TithingDeclarationMemberEntity>

    @Query("SELECT * FROM TithingDeclarationMember WHERE unitNumber=:unitNumber AND year=:year AND dirty=1")
    abstract suspend fun getDirtyEntriesForYear(year: Int, unitNumber: UnitNumber): List<UpdateDeclaration>

    /**
     * The caller supplies the whole SQL statement, for example through
     * TithingDeclarationMemberQueryUtil. observedEntities names the table Room watches, so the
     * paging source is invalidated when member rows change.
     */
    @RawQuery(observedEntities = [TithingDeclarationMemberEntity::class])
    abstract fun findMembersPaging(query: SupportSQLiteQuery): PagingSource<Int, DeclarationMemberEntry>

    @Query("SELECT * FROM TithingDeclarationMember WHERE year=:year AND householdId=:householdId ORDER BY sortName")
    abstract fun findEntriesByHouseholdIdFlow(year: Int, householdId: String): Flow<List<DeclarationMemberEntry>>

    /**
     * SQLite evaluates each comparison to 1 or 0, so SUM counts the matches. For example, statuses
     * FULL, FULL and NON give potential 3, full 2, part 0 and non 1. A row with a null status adds
     * to potential only, because its comparisons are null and SUM skips nulls.
     */
    @Query("SELECT year, COUNT(*) AS potential, SUM(status='FULL') AS full, SUM(status='PART') AS part, SUM(status='NON') AS non FROM TithingDeclarationMember WHERE unitNumber=:unitNumber AND year=:year")
    abstract fun findDeclarationProgressFlow(year: Int, unitNumber: UnitNumber): Flow<DeclarationProgress>

    /**
     * Checks every unit and year, not one scope.
     */
    @Query("SELECT EXISTS(SELECT * FROM TithingDeclarationMember WHERE dirty=1)")
    abstract fun findHasDirtyRecordsFlow(): Flow<Boolean>

    /**
     * A year is complete when no row has a declarer but no birth date, and no row lacks both
     * declarer and status; a year with no rows yields true.
     */
    @Query("SELECT NOT EXISTS(SELECT * FROM TithingDeclarationMember WHERE unitNumber=:unitNumber AND year=:year AND ((declarer IS NOT NULL AND birthDate IS NULL) OR (declarer IS NULL AND status IS NULL)))")
    abstract fun findIsYearCompleteFlow(year: Int, unitNumber: UnitNumber): Flow<Boolean>

    /**
     * MAX compares the stored TEXT values, giving the greatest birth date text among adult rows
     * that have one; it emits null when no row matches.
     */
    @Query("SELECT MAX(birthDate) FROM TithingDeclarationMember WHERE unitNumber=:unitNumber AND year=:year AND adult=1 AND birthDate IS NOT NULL")
    abstract fun findCompletePartialDateFlow(year: Int, unitNumber: UnitNumber): Flow<PartialDate?>

    // A row becomes dirty when any updated value differs (null-aware) and stays dirty once set
    @Query("UPDATE TithingDeclarationMember SET status=:status, lastModified=:lastModified, dirty=case when dirty then 1 when :status!=status or :status is not null and status is null or :status is null and status is not null or :lastModified!=lastModified or :lastModified is not null and lastModified is null or :lastModified is null and lastModified is not null then 1 else 0 end WHERE memberUuid=:memberUuid AND year=:year")
    abstract suspend fun updateStatusForMember(memberUuid: IndividualUuid, year: Int, status: TithingDeclarationStatus?, lastModified: PartialDate)

    // A row becomes dirty when any updated value differs (null-aware) and stays dirty once set
    @Query("UPDATE TithingDeclarationMember SET declarer=:declarer, lastModified=:lastModified, dirty=case when dirty then 1 when :declarer!=declarer or :declarer is not null and declarer is null or :declarer is null and declarer is not null or :lastModified!=lastModified or :lastModified is not null and lastModified is null or :lastModified is null and lastModified is not null then 1 else 0 end WHERE memberUuid=:memberUuid AND year=:year")
    abstract suspend fun updateDeclarerForMember(memberUuid: IndividualUuid, year: Int, declarer: Declarer?, lastModified: PartialDate)

    /**
     * Writes one value to both flags: true marks the listed rows dirty and syncing, and false
     * clears both. Rows outside the given unit and year are not touched.
     */
    @Query("UPDATE TithingDeclarationMember SET dirty=:dirtyAndSyncing, syncing=:dirtyAndSyncing WHERE unitNumber=:unitNumber AND year=:year AND memberUuid in :memberUuids")
    abstract suspend fun updateDirtyAndSyncing(memberUuids: List<IndividualUuid>, year: Int, unitNumber: UnitNumber, dirtyAndSyncing: Boolean)

    /**
     * Deletes the listed members from the years of the given proxy flag only.
     */
    @Query("DELETE FROM TithingDeclarationMember WHERE memberUuid IN (:memberUuids) AND EXISTS (SELECT 1 FROM TithingDeclarationYear y WHERE y.unitNumber = TithingDeclarationMember.unitNumber AND y.year = TithingDeclarationMember.year AND y.proxy = :proxy)")
    abstract suspend fun deleteAllForMemberUuidsAndProxy(memberUuids: List<IndividualUuid>, proxy: Boolean): Int

    /**
     * REPLACE deletes any row with the same unit, year and member key before inserting, so the
     * dirty and syncing flags take the values in the new entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entries: Collection<TithingDeclarationMemberEntity>)
}
