/*
 * Room access for NewMember: replace-on-key inserts, deletes by unit list, and two observable
 * queries that build NewMemberIndividual rows. Both queries join each stored row to its
 * Individual, that person's Household, the household's Unit and that unit's parent Unit. They also
 * add the confirmation date and the position list. The two queries differ only in whether the
 * household's unit or its parent must equal the argument.
 */
package org.valnoria.ldstools.model.db.member.newmember

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NewMemberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: NewMember)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<NewMember>)

    /**
     * The unit comes from the person's household, not from NewMember.unitNumber. The inner join to
     * the parent Unit drops members whose unit has no parent row. confirmationDate and
     * callingsList stay null when no IndividualMember or UnitPosition row matches. There is no
     * grouping, so each matching NewMember row yields its own result row.
     */
    @Query(
        """
        SELECT Unit.unitNumber, Unit.unitName, 
            u.parentUnitNumber, NewMember.status, 
            i.uuid individualUuid, h.uuid householdUuid, 
            i.id individualId, i.displayName, i.birthDate, i.sex, 
            h.address, h.lat, h.lng, 
            i.phone, i.email, im.confirmationDate, 
            udli.*
        FROM NewMember
            JOIN Individual i ON i.uuid = NewMember.uuid
            JOIN Household h ON h.uuid = i.householdUuid
            JOIN Unit ON Unit.unitNumber = h.unitNumber
            JOIN Unit u ON Unit.parentUnitNumber = u.unitNumber
            LEFT JOIN IndividualMember im ON im.individualId = i.id
            LEFT JOIN (
                SELECT uuid, jsonGroupArray(position) callingsList 
                FROM UnitPosition
                GROUP BY uuid
            ) udli ON udli.uuid = i.uuid
        WHERE Unit.unitNumber = :unitNumber
        """
    )
    fun findNewMembersByUnitNumberFlow(unitNumber: Long): Flow<List<NewMemberIndividual>>

    /**
     * Collects new members across every unit whose parentUnitNumber equals the argument, such as
     * all child units of one parent.
     */
    @Query(
        """
        SELECT Unit.unitNumber, Unit.unitName, 
            u.parentUnitNumber, NewMember.status, 
            i.uuid individualUuid, h.uuid householdUuid, 
            i.id individualId, i.displayName, i.birthDate, i.sex, 
            h.address, h.lat, h.lng, 
            i.phone, i.email, im.confirmationDate, 
            udli.*
        FROM NewMember
            JOIN Individual i ON i.uuid = NewMember.uuid
            JOIN Household h ON h.uuid = i.householdUuid
            JOIN Unit ON Unit.unitNumber = h.unitNumber
            JOIN Unit u ON Unit.parentUnitNumber = u.unitNumber
            LEFT JOIN IndividualMember im ON im.individualId = i.id
            LEFT JOIN (
                SELECT uuid, jsonGroupArray(position) callingsList 
                FROM UnitPosition
                GROUP BY uuid
            ) udli ON udli.uuid = i.uuid
        WHERE Unit.parentUnitNumber = :unitNumber
        """
    )
    fun findNewMembersByParentUnitNumberFlow(unitNumber: Long): Flow<List<NewMemberIndividual>>

    /**
     * An empty list deletes nothing, and the result is the count removed.
     */
    @Query("DELETE FROM NewMember WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteMembersForUnits(unitNumbers: List<Long>): Int

    /**
     * NOT IN over an empty list matches every row, so an empty list clears the table.
     */
    @Query("DELETE FROM NewMember WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteMembersNotInUnits(unitNumbers: List<Long>): Int
}
