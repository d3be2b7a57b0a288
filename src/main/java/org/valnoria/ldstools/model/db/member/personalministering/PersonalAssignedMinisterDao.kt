/*
 * Room data access for personal_assigned_minister. Both inserts replace any row with the same
 * assignment and minister pair, and deleteAllByProxy removes the proxy or non-proxy rows and
 * returns how many it removed. The three existence checks test whether an individual or a
 * household appears as an assignment, and two of them join to personal_individual through
 * householdUuid.
 */
package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PersonalAssignedMinisterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg companion: PersonalAssignedMinister)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalAssignedMinister>)

    @Query("DELETE FROM personal_assigned_minister WHERE proxy=:proxy")
    fun deleteAllByProxy(proxy: Boolean): Int

    /**
     * True only when a row has assignmentUuid equal to individualUuid and personal_individual
     * lists that individual under householdUuid; a matching row for an individual in another
     * household gives false.
     */
    @Query(
        "SELECT EXISTS (SELECT 1 FROM personal_assigned_minister WHERE " +
                "assignmentUuid=:individualUuid AND assignmentUuid IN (" +
                "SELECT individualUuid FROM personal_individual WHERE householdUuid=:householdUuid" +
                ")" +
                ")"
    )
    suspend fun individualHasMinisters(individualUuid: String, householdUuid: String): Boolean

    @Query(
        "SELECT EXISTS (SELECT 1 FROM personal_assigned_minister WHERE " +
                "assignmentUuid IN (" +
                "SELECT individualUuid FROM personal_individual WHERE householdUuid=:householdUuid" +
                ")" +
                ")"
    )
    suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean

    /**
     * Unlike the two checks above, this treats the household's own uuid as the assignment and does
     * not consult personal_individual.
     */
    @Query(
        "SELECT EXISTS (SELECT 1 FROM personal_assigned_minister WHERE " +
                "assignmentUuid=:householdUuid" +
                ")"
    )
    suspend fun householdHasMinisters(householdUuid: String): Boolean
}
