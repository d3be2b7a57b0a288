/*
 * Declares the Room queries and inserts for quarterly report entries and the people mapped to
 * them. An entry is matched by report, section and type, and links to people through
 * quarterlyReportPersonMap. That map's personPackage ties to quarterlyReportPerson, and from there
 * to an individual. Reads return Flows that Room re-emits when the queried tables change, and
 * writes replace conflicting rows. The included and remaining lists split the matching individuals
 * of the report's unit into two sets for one entry, using the same search filter.
 */
package org.valnoria.ldstools.database.member.quarterlyreportentry

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryIndividual
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity
import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryData
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryData2
import org.valnoria.ldstools.repo.member.quarterlyreport.QuarterlyReportEntryDataWithQuarter

@Dao
interface QuarterlyReportEntryDao {

    /**
     * Counts the distinct mapped people of one entry that have at least one personMemberStatus row
     * whose status is not 'Inactive'. For packages A (Active), B (Inactive) and C (no status row),
     * the result is 1: B has no other row, and C fails the EXISTS. A NULL status does not count,
     * because NULL <> 'Inactive' is not true.
     */
    @Query(
        """
        SELECT count(distinct personPackage)
          FROM quarterlyReportEntry qRE
          JOIN quarterlyReportPersonMap qRPM on qRE.entryId = qRPM.entryId
         WHERE qRE.type = :entryType
           AND qRE.sectionId = :sectionId
           AND qRE.reportId = :reportId
           AND EXISTS (
               SELECT 1 
               FROM personMemberStatus 
               WHERE personPackage = qRPM.personPackage 
               AND status <> 'Inactive')
    """
    )
    fun findQuarterlyReportEntryActualCountFlow(
        entryType: String,
        sectionId: Int,
        reportId: String
    ): Flow<Int>

    /**
     * Lists the individuals mapped to the entry, limited to those in the report's own unit.
     * DISTINCT drops repeats when one individual is reached through several packages. An empty
     * searchText turns the filter off. Otherwise a row matches on a substring of sortName, where
     * LIKE ignores ASCII case, or on a prefix of the decimal id, so "12" matches id 1234 but not
     * 5120. A null searchText makes the whole filter NULL, so no rows come back.
     */
    @Query(
        """
        SELECT distinct id.*
          FROM individual id
          JOIN quarterlyReportPerson qRP on id.individualId = qRP.individualId
          JOIN quarterlyReportPersonMap qRPM on qRP.personPackage = qRPM.personPackage
          JOIN quarterlyReportEntry qRE on qRPM.entryId = qRE.entryId
          JOIN quarterlyReport qR ON qR.reportId = qRE.reportId
         WHERE id.unitNumber = qR.unitNumber 
           AND type = :entryType
           AND sectionId = :sectionId
           AND qRE.reportId = :reportId
           AND (:searchText = '' 
              OR id.sortName LIKE '%' || :searchText || '%' 
              OR printf('%i', id.individualId) LIKE :searchText || '%')
         ORDER BY id.sortName
    """
    )
    fun findQuarterlyReportEntryIncludedIndividualsFlow(
        searchText: String?,
        entryType: String,
        sectionId: Int,
        reportId: String
    ): Flow<List<QuarterlyReportEntryIndividual>>

    /**
     * Complement of the included list: individuals of the report's unit that are not mapped to the
     * given entry, under the same search filter. Inside the subquery, the aliases id and qR name
     * the subquery's own tables, not the outer ones. Together the two lists hold each matching
     * individual of the unit exactly once.
     */
    @Query(
        """
        SELECT DISTINCT id.*
          FROM individual id
          JOIN quarterlyReport qR ON id.unitNumber = qR.unitNumber
         WHERE qR.reportId = :reportId
           AND (:searchText = '' 
               OR id.sortName LIKE '%' || :searchText || '%' 
               OR printf('%i', individualId) LIKE :searchText || '%')
           AND id.individualId NOT IN (
               SELECT distinct id.individualId
                 FROM individual id
                 JOIN quarterlyReportPerson qRP on id.individualId = qRP.individualId
                 JOIN quarterlyReportPersonMap qRPM on qRP.personPackage = qRPM.personPackage
                 JOIN quarterlyReportEntry qRE on qRPM.entryId = qRE.entryId
                 JOIN quarterlyReport qR ON qR.reportId = qRE.reportId
               WHERE id.unitNumber = qR.unitNumber AND qRE.type = :entryType AND qRE.sectionId = :sectionId AND qRE.reportId = :reportId)
         ORDER BY id.sortName
    """
    )
    fun findQuarterlyReportEntryRemainingIndividuals(
        searchText: String?,
        entryType: String,
        sectionId: Int,
        reportId: String
    ): Flow<List<QuarterlyReportEntryIndividual>>

    // Every individual of the report's unit, whether included in the entry or not
    @Query(
        """
        SELECT DISTINCT id.*
          FROM individual id
          JOIN quarterlyReport qR ON id.unitNumber = qR.unitNumber
         WHERE qR.reportId = :reportId
           AND (:searchText = '' 
               OR id.sortName LIKE '%' || :searchText || '%' 
               OR printf('%i', id.individualId) LIKE :searchText || '%')
         ORDER BY id.sortName
    """
    )
    /**
     * Uses the same empty, substring and id-prefix search filter as the two lists above, and sorts
     * the same way by sortName.
     */
    fun findQuarterlyReportEntryIndividuals(
        searchText: String?,
        entryType: String,
        sectionId: Int,
        reportId: String
    ): Flow<List<QuarterlyReportEntryIndividual>>

    /**
     * REPLACE deletes a row that clashes on its primary or unique key and then inserts the new
     * one, so re-inserting an entry overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuarterlyReportEntryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<QuarterlyReportEntryEntity>)

    /**
     * Persons and person maps have separate inserts. Each call replaces clashing rows in the same
     * way as the entry inserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPersons(entities: Collection<QuarterlyReportPersonEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPersonMaps(entities: Collection<QuarterlyReportPersonMapEntity>)

    /**
     * Returns rows for the entries of every child unit whose parentUnitNumber is unitNumber, for
     * one report and section. The LEFT JOINs keep entries that have no mapped person; such rows
     * have null personPackage and individualId. An entry with three mapped people gives three
     * rows.
     */
    @Query(
        """
        SELECT U.unitNumber,
              q.reportId,
              q.sectionId,
              q.type,
              p.individualId,
              m.personPackage,
              q.entryId
        FROM quarterlyReportEntry q
                 JOIN quarterlyReport qR ON q.reportId = qR.reportId
                 JOIN unit U ON qR.unitNumber = U.unitNumber
                 LEFT JOIN quarterlyReportPersonMap m ON q.entryId = m.entryId
                 LEFT JOIN quarterlyReportPerson p ON m.personPackage = p.personPackage
        WHERE U.parentUnitNumber = :unitNumber
          AND q.reportId = :reportId
          AND q.sectionId = :sectionId
    """
    )
    fun findAllEntriesForParentUnitAndReportAndSectionFlow(
        unitNumber: Long,
        reportId: String,
        sectionId: Int
    ): Flow<List<QuarterlyReportEntryData>>

    /**
     * Returns entries of one type and section across all reports of a unit, ordered by year and
     * then quarter, so earlier quarters come first. Rows within one quarter have no set order.
     * Each row carries its report's year and quarter.
     */
    @Query(
        """
        SELECT qR.unitNumber,
              q.reportId,
              q.sectionId,
              q.type,
              p.individualId,
              m.personPackage,
              q.entryId,
              qR.year,
              qR.quarter
        FROM quarterlyReportEntry q
                 JOIN quarterlyReport qR ON q.reportId = qR.reportId
                 LEFT JOIN quarterlyReportPersonMap m ON q.entryId = m.entryId
                 LEFT JOIN quarterlyReportPerson p ON m.personPackage = p.personPackage
        WHERE qR.unitNumber = :unitNumber
          AND q.type = :entryType
          AND q.sectionId = :sectionId
        ORDER BY qR.year, qR.quarter
      """
    )
    fun findAllEntriesForUnitAndReportAndPastQuartersFlow(
        unitNumber: Long,
        entryType: String,
        sectionId: Int
    ): Flow<List<QuarterlyReportEntryDataWithQuarter>>

    /**
     * Returns one row per entry and mapped person in a report section, with every column of both
     * tables. Entries without mapped people are kept, with null map columns.
     */
    @Query(
        """
      SELECT *
      FROM quarterlyReportEntry q
               LEFT JOIN quarterlyReportPersonMap a ON q.entryId = a.entryId
      WHERE reportId = :reportId AND sectionId = :sectionId
      """
    )
    fun findAllEntriesForReportAndSectionFlow(
        reportId: String,
        sectionId: Int
    ): Flow<List<QuarterlyReportEntryData2>>

    /**
     * Same row shape as the parent-unit query, but it matches the unit that owns the report rather
     * than that unit's children.
     */
    @Query(
        """
        SELECT qR.unitNumber,
              q.reportId,
              q.sectionId,
              q.type,
              p.individualId,
              m.personPackage,
              q.entryId
        FROM quarterlyReportEntry q
                 JOIN quarterlyReport qR ON q.reportId = qR.reportId
                 LEFT JOIN quarterlyReportPersonMap m ON q.entryId = m.entryId
                 LEFT JOIN quarterlyReportPerson p ON m.personPackage = p.personPackage
        WHERE qR.unitNumber = :unitNumber
          AND q.reportId = :reportId
          AND q.sectionId = :sectionId
    """
    )
    fun findAllEntriesForUnitAndReportAndSectionFlow(
        unitNumber: Long,
        reportId: String,
        sectionId: Int
    ): Flow<List<QuarterlyReportEntryData>>

}
