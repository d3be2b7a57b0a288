/*
 * Reads and writes the Position table, which ties an individual (individualUuid plus
 * individualUnitNumber) to a named calling with a type, unit, set-apart flag and active date. It
 * joins Position to Member and Household to answer who does or does not hold a calling. Writes go
 * through the suspend insert, insertAll and updatePosition methods, and each Flow query re-emits
 * when the tables it reads change, so lists built on them refresh after those writes. Results take
 * three shapes: MemberWithCalling (one row per position held), MemberWithoutCalling, and
 * MemberPosition, which pairs a member row with its non-ordination positions in the same unit.
 */
package org.valnoria.ldstools.database.member.position

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.position.UnitPosition
import org.valnoria.ldstools.repo.member.position.MemberWithCalling
import org.valnoria.ldstools.repo.member.position.MemberWithoutCalling

@Dao
interface PositionDao {
    /**
     * REPLACE deletes any existing row that clashes on a primary or unique key and then inserts
     * the new one, so writing the same position again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg position: PositionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(positions: List<PositionEntity>)

    /**
     * Matches the row by the entity's primary key; when no row matches, nothing changes and no
     * error is raised.
     */
    @Update
    suspend fun updatePosition(position: PositionEntity)

    /**
     * Narrower than individualHasCalling: only positions recorded under the given unit for this
     * individual are returned, and an empty list when there are none.
     */
    @Query("SELECT * from Position WHERE individualUnitNumber = :unitNumber AND individualUuid = :individualUuid")
    suspend fun findForIndividual(individualUuid: String, unitNumber: Long): List<PositionEntity>

    @Query(
        "SELECT EXISTS ( " +
            "   SELECT * FROM Position " +
            "   WHERE individualUuid = :individualUuid)"
    )
    /**
     * Ignores the unit, so a calling in any unit makes this true.
     */
    suspend fun individualHasCalling(individualUuid: String): Boolean

    @Query(
        "SELECT EXISTS ( " +
            "   SELECT * FROM Household H, Position P " +
            "   WHERE H.headUuid = P.individualUuid and H.uuid = :householdUuid and H.membershipUnitNumber = P.individualUnitNumber)"
    )
    /**
     * True only when the household's head holds a position recorded under the household's own
     * membership unit; callings held by other household members, or by the head in another unit,
     * do not count.
     */
    suspend fun householdHasCalling(householdUuid: String): Boolean

    /**
     * The inner join yields one row per position, so a member holding two callings in the unit
     * appears twice, each row with a different P.name. A position matches only when its
     * individualUnitNumber equals the requested unit.
     */
    @Transaction
    @Query(
        """SELECT P.name, M.individualUuid, M.name as individualName, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, M.city, M.stateCode, M.zip, M.indexLetter  
            FROM Position P 
                INNER JOIN Member M on M.unitNumber = :unitNumber and M.individualUuid = P.individualUuid 
                    and P.individualUnitNumber = M.unitNumber
            ORDER BY P.name, M.indexLetter, M.ageDuration ASC
        """
    )
    /**
     * Sorted by position name, then indexLetter, then ageDuration ascending; for example, two
     * holders of the same calling with index letters B and A come out with A first.
     */
    fun findMembersWithCallingForUnitOrderByOrgFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    @Transaction
    @Query(
        """SELECT P.name, M.individualUuid, M.name as individualName, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, M.city, M.stateCode, M.zip, M.indexLetter  
            FROM Position P 
                INNER JOIN Member M on M.unitNumber = :unitNumber and M.individualUuid = P.individualUuid 
                    and P.individualUnitNumber = M.unitNumber
            ORDER BY M.surname, M.name
        """
    )
    /**
     * Same rows as the org ordering, sorted by surname and then name; ties keep no defined order.
     */
    fun findMembersWithCallingForUnitOrderByNameFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    @Transaction
    @Query(
        """SELECT P.name, M.individualUuid, M.name as individualName, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, M.city, M.stateCode, M.zip, M.indexLetter  
            FROM Position P 
                INNER JOIN Member M on M.unitNumber = :unitNumber and M.individualUuid = P.individualUuid 
                    and P.individualUnitNumber = M.unitNumber
            ORDER BY activeYear, activeMonth, activeDay
        """
    )
    /**
     * Sorted by active year, month and day ascending, so the earliest active date comes first;
     * rows without a date sort before dated ones, because SQLite orders NULL lowest.
     */
    fun findMembersWithCallingForUnitOrderByDurationFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    @Transaction
    @Query(
        """SELECT P.name, M.individualUuid, M.name as individualName, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, M.city, M.stateCode, M.zip, M.indexLetter  
            FROM Position P 
                INNER JOIN Member M on M.unitNumber = :unitNumber and M.individualUuid = P.individualUuid 
                    and P.individualUnitNumber = M.unitNumber
            WHERE setApart = 0
        """
    )
    /**
     * Keeps only positions whose setApart flag is 0; with no ORDER BY, rows come back in whatever
     * order SQLite returns them.
     */
    fun findMembersWithCallingForUnitAndNotSetApartFlow(unitNumber: Long): Flow<List<MemberWithCalling>>

    /**
     * The NOT IN subquery checks Position across all units, so a member of this unit who holds a
     * calling in any other unit is also left out.
     */
    @Transaction
    @Query(
        """SELECT name, individualUuid, unitNumber as memberUnitNumber, unitName as memberUnitName, 
            surname, nameSuffix, headOfHouse, ageDuration, sex, addressBlockLines, city, stateCode, zip, indexLetter
            FROM Member 
            WHERE unitNumber = :unitNumber and individualUuid NOT IN (SELECT individualUuid FROM Position)
            ORDER BY surname, name
        """
    )
    /**
     * Reads only Member, so each member row appears at most once, ordered by surname and then
     * name.
     */
    fun findMembersWithoutCallingForUnitFlow(unitNumber: Long): Flow<List<MemberWithoutCalling>>

    @Transaction
    @Query(
        """SELECT name, individualUuid, unitNumber as memberUnitNumber, unitName as memberUnitName, 
            surname, nameSuffix, headOfHouse, ageDuration, sex, addressBlockLines, city, stateCode, zip, indexLetter
            FROM Member 
            WHERE unitNumber = :unitNumber and individualUuid NOT IN (SELECT individualUuid FROM Position)
                and sex = :sex
            ORDER BY surname, name
        """
    )
    /**
     * Adds an equality filter on sex to the unit query above.
     */
    fun findMembersWithoutCallingForUnitAndSexFlow(
        unitNumber: Long,
        sex: Sex
    ): Flow<List<MemberWithoutCalling>>

    /**
     * Selects by parentUnitNumber instead of unitNumber, so it lists uncalled members from every
     * member row whose parent unit is the given one.
     */
    @Transaction
    @Query(
        """SELECT name, individualUuid, unitNumber as memberUnitNumber, unitName as memberUnitName, 
            surname, nameSuffix, headOfHouse, ageDuration, sex, addressBlockLines, city, stateCode, zip, indexLetter
            FROM Member 
            WHERE parentUnitNumber = :unitNumber and individualUuid NOT IN (SELECT individualUuid FROM Position)
            ORDER BY surname, name
        """
    )
    fun findMembersWithoutCallingForParentUnitFlow(unitNumber: Long): Flow<List<MemberWithoutCalling>>

    @Transaction
    @Query(
        """SELECT name, individualUuid, unitNumber as memberUnitNumber, unitName as memberUnitName, 
            surname, nameSuffix, headOfHouse, ageDuration, sex, addressBlockLines, city, stateCode, zip, indexLetter
            FROM Member 
            WHERE parentUnitNumber = :unitNumber and individualUuid NOT IN (SELECT individualUuid FROM Position)
                and sex = :sex
            ORDER BY surname, name
        """
    )
    /**
     * Parent-unit form of the sex-filtered query.
     */
    fun findMembersWithoutCallingForParentUnitAndSexFlow(
        unitNumber: Long,
        sex: Sex?
    ): Flow<List<MemberWithoutCalling>>

    /**
     * Unlike findForIndividual, returns the individual's positions in every unit.
     */
    @Transaction
    @Query("""SELECT * FROM Position WHERE individualUuid = :individualUuid""")
    suspend fun findPositionsForIndividualUuid(individualUuid: String): List<PositionEntity>

    /**
     * Room expands the list into one bound parameter per element. The call is blocking rather than
     * suspend, so it has to run off the main thread.
     */
    @Transaction
    @Query("""SELECT * FROM Position WHERE individualUuid IN (:individualUuids)""")
    fun findPositionsForIndividualUuids(individualUuids: List<String>): List<PositionEntity>

    @Transaction
    @Query(
        """SELECT UP.unitNumber, UP.unitName as unitName, UP.name as positionName, UP.type as positionType, UP.setApart 
            from Position UP 
            where UP.individualUuid = :individualUuid and UP.type != '' 
            order by UP.name
        """
    )
    /**
     * Keeps only positions with a non-empty type, because the != test drops both empty and NULL
     * types. Columns are renamed to the UnitPosition fields, and rows are sorted by position name.
     */
    suspend fun findUnitPositionsForUser(individualUuid: String): List<UnitPosition>

    /**
     * The left outer join keeps each of the individual's Member rows even when no position
     * matches; such rows have NULL position columns and pass the WHERE through P.name is null.
     * Ordination positions are dropped, so a member row whose only matching position is an
     * ordination disappears entirely. The type column is always NULL in the result.
     */
    @Transaction
    @Query(
        """SELECT M.name, M.individualUuid, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, 
            M.city, M.stateCode, M.zip, M.indexLetter, NULL as type, P.name as positionName, P.unitName, P.unitNumber, 
            P.setApart, P.activeYear, P.activeMonth, P.activeDay
            FROM Member M LEFT OUTER JOIN Position P on P.individualUuid = M.individualUuid and P.unitNumber = M.unitNumber 
            WHERE M.individualUuid = :individualUuid and (P.name is null or P.type != 'ordination')
        """
    )
    fun findMemberPositionsForIndividualUuidAllUnitsFlow(individualUuid: String): Flow<List<MemberPosition>>

    @Transaction
    @Query(
        """SELECT M.name, M.individualUuid, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, 
            M.city, M.stateCode, M.zip, M.indexLetter, NULL as type, P.name as positionName, P.unitName, P.unitNumber, 
            P.setApart, P.activeYear, P.activeMonth, P.activeDay
            FROM Member M LEFT OUTER JOIN Position P on P.individualUuid = M.individualUuid and P.unitNumber = M.unitNumber 
            WHERE M.individualUuid = :individualUuid and (P.name is null or P.type != 'ordination')
        """
    )
    /**
     * Same query as the Flow variant above, read once.
     */
    suspend fun findMemberPositionsForIndividualUuidAllUnits(individualUuid: String): List<MemberPosition>

    /**
     * Same join and filter as findMemberPositionsForIndividualUuidAllUnits, but name comes back as
     * an empty literal instead of the member's name.
     */
    @Transaction
    @Query(
        """SELECT '' as name, M.individualUuid, M.unitNumber as memberUnitNumber, M.unitName as memberUnitName, 
            M.surname, M.nameSuffix, M.headOfHouse, M.ageDuration, M.sex, M.addressBlockLines, 
            M.city, M.stateCode, M.zip, M.indexLetter, NULL as type, P.name as positionName, P.unitName, P.unitNumber, 
            P.setApart, P.activeYear, P.activeMonth, P.activeDay
            FROM Member M LEFT OUTER JOIN Position P on P.individualUuid = M.individualUuid and P.unitNumber = M.unitNumber
            WHERE M.individualUuid = :individualUuid and (P.name is null or P.type != 'ordination')
        """
    )
    fun findMemberPositionsForIndividualUuidFlow(individualUuid: String): Flow<List<MemberPosition>>

    /**
     * Here the type column holds the organization identifier; the result is true once any position
     * carries it. Blocking, like findPositionsForIndividualUuids.
     */
    @Transaction
    @Query("""SELECT EXISTS (SELECT * FROM Position WHERE type = :orgUuid)""")
    fun orgHasCallings(orgUuid: String): Boolean

    @Transaction
    @Query("""SELECT EXISTS (SELECT * FROM Position WHERE type = :orgUuid)""")
    fun orgHasCallingsFlow(orgUuid: String): Flow<Boolean>

    @Transaction
    @Query("""SELECT EXISTS (SELECT * FROM Position where individualUuid = :individualUuid)""")
    fun individualHasCallingsFlow(individualUuid: String): Flow<Boolean>

    /**
     * True when any of the listed individuals holds at least one position in the organization.
     */
    @Transaction
    @Query("""SELECT EXISTS (SELECT * FROM Position where individualUuid in (:individualUuids) and type = :orgUuid)""")
    fun individualsHaveCallingInOrgFlow(individualUuids: List<String>, orgUuid: String): Flow<Boolean>

    @Transaction
    @Query(
        """SELECT EXISTS (SELECT * FROM Position where individualUuid in (:individualUuids) """ +
            """and type = :orgUuid """ +
            """and name NOT IN (:exceptionCallings))"""
    )
    /**
     * True when any listed individual holds a position in the organization whose name is not in
     * exceptionCallings. For example, with exceptions [A], an individual holding only A in the org
     * yields false, while one holding A and B yields true.
     */
    fun individualsHaveExceptionCallingInOrg(
        individualUuids: List<String>,
        orgUuid: String,
        exceptionCallings: List<String>
    ): Flow<Boolean>
}
