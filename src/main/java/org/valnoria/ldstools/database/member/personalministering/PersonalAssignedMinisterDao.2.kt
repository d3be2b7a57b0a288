/*
 * Room DAO for the PersonalAssignedMinister table. Its inserts replace rows on conflict, and one
 * delete clears rows by proxy flag. The other queries run SELECT COUNT(1), which Room returns as a
 * Boolean that is true when the count is nonzero. The Flow query is re-run whenever its tables
 * change.
 */
package org.valnoria.ldstools.database.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.personalministering.PersonalAssignedMinister

@Dao
interface PersonalAssignedMinisterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(companion: Array<PersonalAssignedMinister>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalAssignedMinister>)

    /**
     * Returns the number of rows deleted. Passing false clears the non-proxy rows and leaves the
     * proxy rows in place.
     */
    @Query("DELETE FROM PersonalAssignedMinister WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int

    /**
     * Compares assignmentUuid directly to the household uuid, so it counts only assignments made
     * to the household itself, not to its members.
     */
    @Query("SELECT COUNT(1) FROM PersonalAssignedMinister WHERE assignmentUuid = :householdUuid")
    suspend fun householdHasMinisters(householdUuid: String): Boolean

    /**
     * Reaches the household through individual, so an assignment counts here only when its
     * assignmentUuid is a member's uuid.
     */
    @Query(
        """
            SELECT COUNT(1)
            FROM PersonalAssignedMinister pAM
                     JOIN individual i ON pAM.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE h.uuid = :householdUuid
        """
    )
    suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean

    @Query(
        """
            SELECT COUNT(1)
            FROM PersonalAssignedMinister pAM
                     JOIN individual i ON pAM.assignmentUuid = i.uuid
                     JOIN household h ON i.householdUuid = h.uuid
            WHERE i.uuid = :individualUuid AND h.uuid = :householdUuid
        """
    )
    suspend fun individualHasMinisters(individualUuid: String, householdUuid: String): Boolean

    /**
     * The subquery yields the individual's householdUuid, or null when no individual has that uuid
     * in that unit; then only the direct match can count. unitNumber never restricts the direct
     * match.
     */
    @Query(
        """
            SELECT COUNT(1) FROM PersonalAssignedMinister 
            WHERE assignmentUuid = :individualUuid
              OR assignmentUuid = (SELECT householdUuid FROM Individual WHERE uuid = :individualUuid AND unitNumber = :unitNumber)
        """
    )
    fun hasMinisteringSistersAndOrBrothersFlow(unitNumber: Long, individualUuid: String): Flow<Boolean>
}
