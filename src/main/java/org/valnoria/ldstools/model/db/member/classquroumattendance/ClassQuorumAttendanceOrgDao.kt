/*
 * Maintains the set of orgs flagged for attendance in each unit and exposes it as observable
 * streams. The streams return plain uuids, uuid and name pairs, or OrgFilter rows enriched with
 * the parent org's position and roll checks.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.repository.attendance.classquorum.OrgFilter

@Dao
interface ClassQuorumAttendanceOrgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertAll(entities: List<ClassQuorumAttendanceOrg>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: ClassQuorumAttendanceOrg)

    /**
     * DISTINCT is redundant given the primary key but keeps the list free of duplicates.
     */
    @Query("SELECT DISTINCT cQAO.orgUuid FROM ClassQuorumAttendanceOrg cQAO WHERE cQAO.unitNumber = :unitNumber")
    fun findAllOrgUuidsByUnitNumberFlow(unitNumber: Long): Flow<List<String>>

    /**
     * The organization join matches on uuid only, not unitNumber.
     */
    @Query(
        """
            SELECT org.uuid, org.name FROM ClassQuorumAttendanceOrg cQAO
            JOIN organization org ON org.uuid = cQAO.orgUuid
            WHERE cQAO.unitNumber = :unitNumber"""
    )
    fun findAllOrgUuidAndNamesByUnitNumberFlow(unitNumber: Long): Flow<List<OrgName>>

    /**
     * positionId and subId come from the flagged org's parent and are null when it has none.
     * hasRolls is 1 if any roll entry names the org as its class. hasIndividuals also requires a
     * matching individual row by uuid, household and unit. Only direct classId matches count, not
     * child orgs.
     */
    @Query(
        """
            SELECT cQAO.unitNumber, cQAO.orgUuid AS uuid, o2.positionId, o2.subId, o.name,
            EXISTS (SELECT 1
                    FROM individual i
                        JOIN classRoll cR ON i.uuid = cR.individualUuid AND i.householdUuid = cR.householdUuid AND i.unitNumber = cR.unitNumber
                    WHERE cR.classId = cQAO.orgUuid
            ) AS hasIndividuals,
            EXISTS (SELECT 1
                    FROM classRoll cR
                    WHERE cR.classId = cQAO.orgUuid
            ) AS hasRolls
            FROM ClassQuorumAttendanceOrg cQAO
            JOIN organization o ON o.uuid = cQAO.orgUuid AND o.unitNumber = cQAO.unitNumber
            LEFT JOIN organization o2 ON o2.uuid = o.parentUuid AND o2.unitNumber = o.unitNumber
            WHERE cQAO.unitNumber = :unitNumber
        """
    )
    fun findAllOrgFiltersForUnitAndUuidsFlow(unitNumber: Long): Flow<List<OrgFilter>>

    /**
     * Clears the unit's flags, for example before a fresh set is inserted with insertAll.
     */
    @Query("DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber = :unitNumber")
    suspend fun deleteForUnit(unitNumber: Long): Int

    @Query("DELETE FROM ClassQuorumAttendanceOrg WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteForUnits(unitNumbers: List<Long>): Int
}
