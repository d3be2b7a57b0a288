/*
 * Room data-access interface for the Position table. Writes replace rows by uuid. Reads join
 * positions to Individual, Household and HouseholdLanguages to list members holding positions in
 * one unit, or only test whether rows exist. Flow methods are observed and re-emit when the
 * queried tables change, while suspend methods return one result. The three main unit listings
 * share one join and one filter and differ only in ORDER BY, and a fourth variant also keeps only
 * rows that are not set apart.
 */
package org.valnoria.ldstools.model.db.member.position

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.position.MemberPosition
import org.valnoria.ldstools.model.data.position.MemberWithCalling
import org.valnoria.ldstools.model.data.position.MemberWithoutCalling
import org.valnoria.ldstools.model.data.position.UnitPosition

@Suppress("PropertyName")
@Dao
interface PositionDao {

    /**
     * A row whose uuid already exists is deleted and reinserted, so reloading a fetched batch
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(position: Array<Position>)

    /**
     * Same replace-on-uuid rule as insert, taking a List instead of an array.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(positions: List<Position>)

    /**
     * Inner joins drop any position whose individual, or that individual's household, has no row.
     * The left join keeps households without languages, and IFNULL turns their languages into an
     * empty string. The returned unitNumber comes from the household, so it can differ from the
     * position unit used in WHERE.
     */
    @Transaction
    @Query(
        """
        SELECT 
                i.name as memberName
            , i.uuid as memberUuid
            , i.spokenLanguage as memberSpokenLanguage
            , i.sex as memberSex
            , h.headOfHouseIndividualUuid as householdHeadIndividualUuid
            , h.unitNumber as unitNumber
            , c.name as callingName
            , c.type as callingType
            , c.setApart as isSetApart
            , c.activeDate as callingActiveDate
            , IFNULL(hl.languages, '') as householdLanguages
        FROM Position c
        INNER JOIN Individual i ON c.individualUuid = i.uuid
        INNER JOIN Household h ON i.householdUuid = h.uuid
        LEFT OUTER JOIN HouseholdLanguages hl ON h.uuid = hl.householdUuid
        WHERE c.unitNumber = :unitNumber
        ORDER BY memberName
    """
    )
    fun findMembersWithCallingForUnitOrderByNameFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    /**
     * ORDER BY first sorts on activeDate IS NULL, which is 0 for dated rows and 1 for undated
     * ones, so dated positions come first, ascending by stored activeDate, with member name
     * breaking ties.
     */
    @Transaction
    @Query(
        """
        SELECT 
                i.name as memberName
            , i.uuid as memberUuid
            , c.name as callingName
            , c.type as callingType
            , c.setApart as isSetApart
            , i.sex as memberSex
            , h.headOfHouseIndividualUuid as householdHeadIndividualUuid
            , h.unitNumber as unitNumber
            , c.activeDate as callingActiveDate
            , IFNULL(hl.languages, '') as householdLanguages
        FROM Position c
        INNER JOIN Individual i ON c.individualUuid = i.uuid
        INNER JOIN Household h ON i.householdUuid = h.uuid
        LEFT OUTER JOIN HouseholdLanguages hl ON h.uuid = hl.householdUuid
        WHERE c.unitNumber = :unitNumber
        ORDER BY 
                c.activeDate IS NULL ASC
            , c.activeDate ASC
            , memberName
    """
    )
    fun findMembersWithCallingForUnitOrderByDurationFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    /**
     * Each equality gives 1 or 0 and DESC puts 1 first. For example, types BISHOPRIC, STAKE
     * PRESIDENCY and any other come out in that order, and each group is then sorted by position
     * name and member name.
     */
    @Transaction
    @Query(
        """
        SELECT 
                i.name as memberName
            , i.uuid as memberUuid
            , c.name as callingName
            , c.type as callingType
            , c.setApart as isSetApart
            , i.sex as memberSex
            , h.headOfHouseIndividualUuid as householdHeadIndividualUuid
            , h.unitNumber as unitNumber
            , c.activeDate as callingActiveDate
            , IFNULL(hl.languages, '') as householdLanguages
        FROM Position c
        INNER JOIN Individual i ON c.individualUuid = i.uuid
        INNER JOIN Household h ON i.householdUuid = h.uuid
        LEFT OUTER JOIN HouseholdLanguages hl ON h.uuid = hl.householdUuid
        WHERE c.unitNumber = :unitNumber
        ORDER BY 
                c.type = 'BISHOPRIC' DESC
            , c.type = "STAKE PRESIDENCY" DESC
            , c.name
            , memberName
    """
    )
    fun findMembersWithCallingForUnitOrderByOrgFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    /**
     * Returns whole Individual rows, one per person even if they hold several positions here,
     * because EXISTS only tests for a match. The unit is matched on the position, not on the
     * member's household.
     */
    @Transaction
    @Query(
        """
        SELECT * 
        FROM Individual 
        WHERE 
            EXISTS (
                SELECT * 
                FROM Position 
                WHERE Position.individualUuid = Individual.uuid
                    AND Position.unitNumber = :unitNumber
            )
        """
    )
    fun findMembersWithCallingForParentUnitFlow(unitNumber: Long): Flow<List<MemberWithoutCalling>>

    /**
     * Same as the query above, narrowed to one sex.
     */
    @Transaction
    @Query(
        """
        SELECT * 
        FROM Individual 
        WHERE 
            sex = :sex
            AND EXISTS (
                SELECT * 
                FROM Position 
                WHERE 
                    Position.individualUuid = Individual.uuid
                    AND Position.unitNumber = :unitNumber
            )
        """
    )
    fun findMembersWithCallingForParentUnitAndSexFlow(
        unitNumber: Long,
        sex: Sex,
    ): Flow<List<MemberWithoutCalling>>

    /**
     * Same join and name order as the first listing, keeping only rows whose setApart is stored as
     * 0, that is false.
     */
    @Transaction
    @Query(
        """
        SELECT 
                i.name as memberName
            , i.uuid as memberUuid
            , c.name as callingName
            , c.type as callingType
            , c.setApart as isSetApart
            , i.sex as memberSex
            , h.headOfHouseIndividualUuid as householdHeadIndividualUuid
            , h.unitNumber as unitNumber
            , c.activeDate as callingActiveDate
            , IFNULL(hl.languages, '') as householdLanguages
        FROM Position c
        INNER JOIN Individual i ON c.individualUuid = i.uuid
        INNER JOIN Household h ON i.householdUuid = h.uuid
        LEFT OUTER JOIN HouseholdLanguages hl ON h.uuid = hl.householdUuid
        WHERE c.unitNumber = :unitNumber
            AND c.setApart = 0
        ORDER BY memberName
        """
    )
    fun findMembersWithCallingForUnitAndNotSetApartFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    /**
     * Here the unit selects the member's household, and a position in any unit qualifies. The
     * parent-unit queries do the reverse.
     */
    @Transaction
    @Query(
        """
        SELECT * 
        FROM Individual 
        WHERE 
            householdUuid IN (SELECT uuid FROM Household WHERE unitNumber = :unitNumber)
            AND EXISTS (
                SELECT * 
                FROM Position 
                WHERE Position.individualUuid = Individual.uuid
            )
        """
    )
    fun findMembersWithCallingForUnitFlow(unitNumber: Long): Flow<List<MemberWithoutCalling>>

    /**
     * Household-unit variant narrowed to one sex.
     */
    @Transaction
    @Query(
        """
        SELECT * 
        FROM Individual 
        WHERE 
            householdUuid IN (SELECT uuid FROM Household WHERE unitNumber = :unitNumber)
            AND sex = :sex
            AND EXISTS (
                SELECT * 
                FROM Position 
                WHERE Position.individualUuid = Individual.uuid
            )
        """
    )
    fun findMembersWithCallingForUnitAndSexFlow(unitNumber: Long, sex: Sex): Flow<List<MemberWithoutCalling>>

    /**
     * Projects only the four columns MemberPosition needs, across positions in every unit for this
     * individual.
     */
    @Query(
        """
        SELECT 
                name 
                , type 
                , unitNumber 
                , unitName 
        FROM Position 
        WHERE individualUuid = :individualUuid 
        """
    )
    fun findMemberPositionsForIndividualUuidFlow(individualUuid: String, householdUuid: String): Flow<List<MemberPosition>>

    @Query(
        """
        SELECT * 
        FROM Position 
        WHERE individualUuid = :individualUuid 
            AND householdUuid = :householdUuid 
        """
    )
    /**
     * Both keys must match on the same row, so only the individual's own positions are returned.
     */
    suspend fun findPositionsForIndividualUuid(individualUuid: String, householdUuid: String): List<Position>

    /**
     * One-shot form of the same four-column projection over all units.
     */
    @Query(
        """
        SELECT 
                name 
                , type 
                , unitNumber 
                , unitName 
        FROM Position 
        WHERE individualUuid = :individualUuid 
        """
    )
    suspend fun findMemberPositionsForIndividualUuidAllUnits(individualUuid: String): List<MemberPosition>

    /**
     * Selects every column, and Room fills MemberPosition from the columns whose names match its
     * fields.
     */
    @Query(
        """
        SELECT * 
        FROM Position 
        WHERE individualUuid = :individualUuid 
        """
    )
    fun findMemberPositionsForIndividualUuidAllUnitsFlow(individualUuid: String): Flow<List<MemberPosition>>

    /**
     * Reads the Calling table, not Position. SELECT EXISTS yields 1 or 0, read as a Boolean, and
     * without suspend the call runs synchronously on the caller's thread.
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT * 
            FROM Calling 
            WHERE orgUuid = :orgUuid
        )
        """
    )
    fun orgHasCallings(orgUuid: String): Boolean

    /**
     * Groups the individual's positions into one row per unit. MIN(type) picks the alphabetically
     * smallest type, so types WARD and BISHOPRIC in unit 5 give BISHOPRIC. Rows are then ordered
     * by unit name.
     */
    @Transaction
    @Query(
        """
        SELECT 
                p.unitNumber as unitNumber
                , MAX(p.unitName) as unitName
                , MIN(p.type) as positionType 
        FROM Position p 
        WHERE p.individualUuid = :individualUuid
        GROUP BY p.unitNumber 
        ORDER BY unitName
        """
    )
    suspend fun findUnitPositionsForUser(individualUuid: String): List<UnitPosition>

    /**
     * EXISTS stops at the first matching row and returns 1, or 0 when none match.
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT * 
            FROM Position 
            WHERE individualUuid = :individualUuid
                AND householdUuid = :householdUuid 
        )
        """
    )
    /**
     * Both keys must match on the same row, as in findPositionsForIndividualUuid.
     */
    suspend fun individualHasCalling(individualUuid: String, householdUuid: String): Boolean

    /**
     * True when any position row names this household, whatever its individual or unit.
     */
    @Query(
        """
        SELECT EXISTS (
            SELECT * 
            FROM Position 
            WHERE householdUuid = :householdUuid 
        )
        """
    )
    suspend fun householdHasCalling(householdUuid: String): Boolean
}
