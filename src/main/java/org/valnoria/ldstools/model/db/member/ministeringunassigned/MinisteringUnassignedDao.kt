/*
 * Room access for MinisteringUnassigned: the inserts and deletes maintain the stored rows per
 * unit, and four observable queries turn those rows into display rows. The individual queries join
 * each INDIVIDUAL row to its person, household and unit. The household queries join each HOUSEHOLD
 * row to its household and unit. Both kinds add an isLCRM flag from a per-unit JSON map built over
 * MinisteringAssignmentDifference, plus a comma-joined minister list from MinisteringMinister.
 * Each filter variant repeats its base query and adds a substring match on the searched columns.
 */
package org.valnoria.ldstools.model.db.member.ministeringunassigned

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned
import org.valnoria.ldstools.model.data.ministering.MinisteringType

@Dao
interface MinisteringUnassignedDao {

    /**
     * A row whose unassignedUuid and unitNumber match an existing row replaces it, so inserting
     * again refreshes type, assignmentType and syncTime instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg unassigned: MinisteringUnassigned)

    /**
     * List form of insert with the same replace-on-key rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(unassigned: List<MinisteringUnassigned>)

    /**
     * Emits the unit's unassigned individuals sorted by displayName and re-emits when a joined
     * table changes. The INNER JOINs drop an unassigned row whose person, household or Unit row is
     * missing. isLCRM is 1 when looking up i.id in the unit's fullIdsMap gives a non-null value,
     * otherwise 0. fullUnitNames comes from the same subquery and holds the unit's name once per
     * MinisteringAssignmentDifference row. GROUP BY i.uuid keeps one row per individual.
     */
    @Transaction
    @Query(
        """
        SELECT i.uuid as individualUuid, h.uuid AS householdUuid, i.id individualId, i.displayName, i.birthDate, i.sex, 
            h.address, h.lat, h.lng,
            i.phone, i.email, mu.type ministeringType, h.unitNumber, u.unitName, CASE WHEN af.fullIdsMap->>i.id IS NULL THEN 0 ELSE 1 END AS isLCRM, af.fullUnitNames, fwm.ministerList
        FROM Individual i 
            INNER JOIN Household h ON h.uuid = i.householdUuid
            INNER JOIN MinisteringUnassigned mu on mu.assignmentType = "INDIVIDUAL" AND mu.unassignedUuid = i.uuid
            INNER JOIN Unit u ON u.unitNumber = mu.unitNumber
            LEFT JOIN full_ministering_ids fmi ON fmi.unitNumber = mu.unitNumber
            LEFT JOIN (
                SELECT mulcra.unitNumber, json_group_object(fullIdsMap) AS fullIdsMap, group_concat(unitName) AS fullUnitNames 
                FROM MinisteringAssignmentDifference mulcra
                JOIN Unit ON mulcra.unitNumber = Unit.unitNumber
                GROUP BY mulcra.unitNumber
            ) af ON af.unitNumber = mu.unitNumber
            LEFT JOIN (
                SELECT mulfwm.memberId, group_concat(IFNULL(fullName, individualUuid)) ministerList FROM MinisteringMinister mulfwm
                    LEFT JOIN Individual ON Individual.uuid = mulfwm.individualUuid
                GROUP BY mulfwm.memberId
            ) fwm ON fwm.memberId = i.id
        WHERE mu.unitNumber = :unitNumber
        GROUP BY i.uuid
        ORDER BY i.displayName
        """
    )
    /**
     * ministerList joins the MinisteringMinister entries whose memberId equals the individual's id
     * with commas, using the minister's uuid when no fullName is found. For example, a minister
     * named Ann plus one with no matching Individual gives "Ann,<that uuid>". It is null when the
     * member has no ministers.
     */
    fun findUnassignedIndividualsByUnitNumberFlow(unitNumber: Long): Flow<List<DisplayUnassigned.DisplayUnassignedIndividual>>

    /**
     * Returns the same rows as the unfiltered query, narrowed to those where filter occurs inside
     * displayName, address, email, phone or unit name, or inside 'lcrm' for flagged rows. SQLite
     * LIKE ignores ASCII case, and % or _ in filter act as wildcards. A null column fails its own
     * test, but the CASE term is never null, so an empty filter keeps every row. af joins on
     * :unitNumber, which equals mu.unitNumber under the WHERE clause.
     */
    @Transaction
    @Query(
        """
        SELECT i.uuid as individualUuid, h.uuid AS householdUuid, i.id individualId, i.displayName, i.birthDate, i.sex, 
            h.address, h.lat, h.lng,
            i.phone, i.email, mu.type ministeringType, h.unitNumber, u.unitName, CASE WHEN af.fullIdsMap->>i.id IS NULL THEN 0 ELSE 1 END AS isLCRM, af.fullUnitNames, fwm.ministerList
        FROM Individual i 
            INNER JOIN Household h ON h.uuid = i.householdUuid
            INNER JOIN MinisteringUnassigned mu on mu.assignmentType = "INDIVIDUAL" AND mu.unassignedUuid = i.uuid
            INNER JOIN Unit u ON u.unitNumber = mu.unitNumber
            LEFT JOIN full_ministering_ids fmi ON fmi.unitNumber = (:unitNumber)
            LEFT JOIN (
                SELECT mulcra.unitNumber, json_group_object(fullIdsMap) AS fullIdsMap, group_concat(unitName) AS fullUnitNames 
                FROM MinisteringAssignmentDifference mulcra
                JOIN Unit ON mulcra.unitNumber = Unit.unitNumber
                GROUP BY mulcra.unitNumber
            ) af ON af.unitNumber = (:unitNumber)
            LEFT JOIN (
                SELECT mulfwm.memberId, group_concat(IFNULL(fullName, individualUuid)) ministerList FROM MinisteringMinister mulfwm
                    LEFT JOIN Individual ON Individual.uuid = mulfwm.individualUuid
                GROUP BY mulfwm.memberId
            ) fwm ON fwm.memberId = i.id
        WHERE mu.unitNumber = :unitNumber
            AND (i.displayName LIKE '%' || :filter || '%' OR h.address LIKE '%' || :filter || '%' OR i.email LIKE '%' || :filter || '%' OR i.phone LIKE '%' || :filter || '%' OR u.unitName like '%' || :filter || '%' OR CASE WHEN af.fullIdsMap->>i.id IS NULL THEN '' ELSE 'lcrm' END like '%' || :filter || '%')
        GROUP BY i.uuid
        ORDER BY i.displayName
        """
    )
    fun findUnassignedIndividualsByUnitNumberAndFilterFlow(
        unitNumber: Long,
        filter: String
    ): Flow<List<DisplayUnassigned.DisplayUnassignedIndividual>>


    /**
     * Emits the unit's unassigned households sorted by address. isLCRM is 1 when the head of house
     * is found in the unit's fullIdsMap. Otherwise it falls back to afh.isFull, which is 1 only
     * for a headOfHouse whose MinisteringAssignmentIndividual people have no non-null sex other
     * than MALE. For example, two MALE people give count 2 = sum 2, so the flag is 1. One MALE and
     * one FEMALE give 2 ≠ 1, so the group drops out and IFNULL yields 0. ministerList matches
     * memberId against h.headOfHouse.
     */
    @Transaction
    @Query(
        """
        SELECT h.uuid as householdUuid, h.headOfHouse, h.address, h.lat, h.lng, h.phone, h.email, mu.type ministeringType, h.unitNumber, u.unitName, CASE WHEN af.fullIdsMap->>h.headOfHouse IS NULL THEN IFNULL(afh.isFull, 0) ELSE 1 END AS isLCRM, fwm.ministerList
        FROM MinisteringUnassigned mu
            INNER JOIN Household h on mu.assignmentType = "HOUSEHOLD" AND mu.unassignedUuid = h.uuid
            INNER JOIN Unit u ON u.unitNumber = mu.unitNumber
            LEFT JOIN full_ministering_ids fmi ON fmi.unitNumber = mu.unitNumber
            LEFT JOIN (
                SELECT mulcra.unitNumber, json_group_object(fullIdsMap) AS fullIdsMap
                FROM MinisteringAssignmentDifference mulcra
                GROUP BY mulcra.unitNumber
            ) af ON af.unitNumber = mu.unitNumber
            LEFT JOIN (
                SELECT afh.headOfHouse, 1 isFull
                FROM MinisteringAssignmentIndividual afh
                JOIN Individual ON Individual.uuid = afh.individualUuid
                GROUP BY afh.headOfHouse
                HAVING count(Individual.sex) = sum(CASE WHEN Individual.sex = "MALE" THEN 1 ELSE 0 END)
            ) afh ON afh.headOfHouse = h.uuid
            LEFT JOIN (
                SELECT mulfwm.memberId, group_concat(IFNULL(fullName, individualUuid)) ministerList FROM MinisteringMinister mulfwm
                    LEFT JOIN Individual ON Individual.uuid = mulfwm.individualUuid                
                GROUP BY mulfwm.memberId
            ) fwm ON fwm.memberId = h.headOfHouse
        WHERE mu.unitNumber = :unitNumber
        GROUP BY h.uuid
        ORDER BY h.address
         """
    )
    fun findUnassignedHouseholdsByUnitNumberFlow(unitNumber: Long): Flow<List<DisplayUnassigned.DisplayUnassignedHousehold>>

    /**
     * Filtered household query: filter is matched inside address, email, phone and unit name, and
     * inside isLCRM read as text, which is '0' or '1'. A filter of "1" therefore also keeps every
     * flagged household. isLCRM is never null, so an empty filter keeps every row.
     */
    @Transaction
    @Query(
        """
        SELECT h.uuid as householdUuid, h.headOfHouse, h.address, h.lat, h.lng, h.phone, h.email, mu.type ministeringType, h.unitNumber, u.unitName, CASE WHEN af.fullIdsMap->>h.headOfHouse IS NULL THEN IFNULL(afh.isFull, 0) ELSE 1 END AS isLCRM, fwm.ministerList
        FROM MinisteringUnassigned mu
            INNER JOIN Household h on mu.assignmentType = "HOUSEHOLD" AND mu.unassignedUuid = h.uuid
            INNER JOIN Unit u ON u.unitNumber = mu.unitNumber
            LEFT JOIN full_ministering_ids fmi ON fmi.unitNumber = (:unitNumber)
            LEFT JOIN (
                SELECT mulcra.unitNumber, json_group_object(fullIdsMap) AS fullIdsMap
                FROM MinisteringAssignmentDifference mulcra
                GROUP BY mulcra.unitNumber
            ) af ON af.unitNumber = (:unitNumber)
            LEFT JOIN (
                SELECT afh.headOfHouse, 1 isFull
                FROM MinisteringAssignmentIndividual afh
                JOIN Individual ON Individual.uuid = afh.individualUuid
                GROUP BY afh.headOfHouse
                HAVING count(Individual.sex) = sum(CASE WHEN Individual.sex = "MALE" THEN 1 ELSE 0 END)
            ) afh ON afh.headOfHouse = h.uuid
            LEFT JOIN (
                SELECT mulfwm.memberId, group_concat(IFNULL(fullName, individualUuid)) ministerList FROM MinisteringMinister mulfwm
                    LEFT JOIN Individual ON Individual.uuid = mulfwm.individualUuid                
                GROUP BY mulfwm.memberId
            ) fwm ON fwm.memberId = h.headOfHouse
        WHERE mu.unitNumber = :unitNumber
            AND (h.address LIKE '%' || :filter || '%' OR h.email LIKE '%' || :filter || '%' OR h.phone LIKE '%' || :filter || '%' OR u.unitName like '%' || :filter || '%' OR CASE WHEN af.fullIdsMap->>h.headOfHouse IS NULL THEN IFNULL(afh.isFull, 0) ELSE 1 END like '%' || :filter || '%')
        GROUP BY h.uuid
        ORDER BY h.address
         """
    )
    fun findUnassignedHouseholdsByUnitNumberAndFilterFlow(
        unitNumber: Long,
        filter: String
    ): Flow<List<DisplayUnassigned.DisplayUnassignedHousehold>>

    /**
     * Returns how many rows were removed. An empty list deletes nothing.
     */
    @Query("DELETE FROM MinisteringUnassigned WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteUnassignedForUnits(unitNumbers: List<Long>): Int

    /**
     * Keeps only the rows of the listed units. NOT IN over an empty list is true, so an empty list
     * clears the whole table.
     */
    @Query("DELETE FROM MinisteringUnassigned WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteUnassignedNotInUnits(unitNumbers: List<Long>): Int

    /**
     * Clears only one MinisteringType within the listed units, and rows of other types in those
     * units stay.
     */
    @Query("DELETE FROM MinisteringUnassigned WHERE type = :type AND unitNumber IN (:unitNumbers)")
    suspend fun deleteAllByTypeAndUnits(type: MinisteringType, unitNumbers: List<Long>): Int
}
