/*
 * Room queries over class_roll rows: vararg and list inserts, class-id lists per person returned
 * once or as Flows that re-emit when the table changes, and existence checks per person, household
 * or class.
 */
package org.valnoria.ldstools.model.db.member.unitclassroll

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface ClassRollDao {
    /**
     * IGNORE skips rows whose four-part key already exists, so re-inserting the same assignment
     * changes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg classes: ClassRoll)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(classes: List<ClassRoll>)

    @Query("SELECT c.classId FROM class_roll c WHERE c.individualUuid = :individualUuid AND c.householdUuid = :householdUuid AND c.unitNumber = :unitNumber")
    suspend fun findClassesForIndividual(individualUuid: String, householdUuid: String, unitNumber: Long): List<String>

    @Query("SELECT c.classId FROM class_roll c WHERE c.individualUuid = :individualUuid AND c.householdUuid = :householdUuid AND c.unitNumber = :unitNumber")
    fun findClassNamesForIndividualFlow(individualUuid: String, householdUuid: String, unitNumber: Long): Flow<List<String>>

    /**
     * Unlike the query above, unitNumber is not filtered, so classes from every unit the person is
     * rolled in are returned, and a classId stored under several units appears once per unit.
     */
    @Query("SELECT c.classId FROM class_roll c WHERE c.individualUuid = :individualUuid AND c.householdUuid = :householdUuid")
    fun findClassesForIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<String>>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true; the scan stops at the first matching
     * row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM class_roll WHERE individualUuid = :individualUuid AND householdUuid = :householdUuid)")
    suspend fun individualHasClassAssignment(individualUuid: String, householdUuid: String): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM class_roll WHERE householdUuid = :householdUuid)")
    suspend fun householdHasClassAssignment(householdUuid: String): Boolean

    /**
     * Not suspending, so calling it blocks the thread until the query finishes; a class's roll rows
     * carry the class's org uuid as classId.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT 1 FROM class_roll WHERE classId = :orgUuid)")
    fun orgHasClassMembers(orgUuid: String): Boolean
}
