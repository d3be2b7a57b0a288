/*
 * Declares the Room queries and writes for class-roll rows. Each row links an individual, a unit
 * number and a class organization by its uuid. Name lookups join organization on both uuid and
 * unit number, so a class in another unit with the same uuid is never matched. Existence checks
 * select COUNT(1), and Room maps that count to a Boolean. Methods returning Flow re-emit when the
 * tables they read change, while suspend methods return a single result.
 */
package org.valnoria.ldstools.database.member.unitclassroll

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll

@Dao
interface ClassRollDao {
    /**
     * Returns the names of the organizations the individual is rolled into for one unit; this is
     * an empty list when there are no matches.
     */
    @Query(
        """
            SELECT org.name
            FROM organization AS org
                     JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
            WHERE classRoll.individualUuid = :individualUuid
              AND classRoll.unitNumber = :unitNumber
        """
    )
    suspend fun findClassesForIndividual(individualUuid: String, unitNumber: Long): List<String>

    /**
     * With REPLACE, a row that conflicts on a unique key overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(classes: Array<ClassRoll>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(classes: List<ClassRoll>)

    @Query("SELECT * FROM ClassRoll WHERE individualUuid = :individualUuid AND unitNumber = :unitNumber")
    suspend fun findForIndividual(individualUuid: String, unitNumber: Long): List<ClassRoll>

    /**
     * Locates the stored row by its key columns; no error is raised when no row matches.
     */
    @Update
    suspend fun updateClassRoll(classRoll: ClassRoll)


    /**
     * Has no unit filter, so it returns class names from every unit the individual appears in.
     */
    @Query(
        """
            SELECT org.name
            FROM organization AS org
                     JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
            WHERE classRoll.individualUuid = :individualUuid
        """
    )
    fun findClassesForIndividualFlow(individualUuid: String): Flow<List<String>>

    @Query(
        """
            SELECT org.name
            FROM organization AS org
                     JOIN classRoll ON org.uuid = classRoll.classId AND org.unitNumber = classRoll.unitNumber
            WHERE classRoll.individualUuid = :individualUuid
              AND classRoll.unitNumber = :unitNumber
        """
    )
    fun findClassNamesForIndividualFlow(individualUuid: String, unitNumber: Long): Flow<List<String>>


    /**
     * The householdUuid column is resolved from Individual, so this is true when any member of the
     * household has a class row.
     */
    @Query("SELECT COUNT(1) FROM ClassRoll JOIN Individual ON ClassRoll.individualUuid = Individual.uuid WHERE householdUuid = :householdUuid")
    suspend fun householdHasClassAssignment(householdUuid: String): Boolean

    @Query("SELECT COUNT(1) FROM classRoll WHERE individualUuid = :individualUuid")
    suspend fun individualHasClassAssignment(individualUuid: String): Boolean

    @Query("SELECT COUNT(1) FROM classRoll WHERE individualUuid = :individualUuid")
    fun individualHasClassAssignmentsFlow(individualUuid: String): Flow<Boolean>

    @Query("SELECT COUNT(1) FROM classRoll WHERE classId = :orgUuid")
    fun orgHasClassMembersFlow(orgUuid: String): Flow<Boolean>

    /**
     * Not suspending, so the query blocks the calling thread.
     */
    @Query("SELECT COUNT(1) FROM classRoll WHERE classId = :orgUuid")
    fun orgHasClassMembers(orgUuid: String): Boolean

}
