/*
 * Room access to personal_ministering_companion, which records which individuals belong to which
 * companionships. Apart from the replacing inserts and the proxy-flag delete, every query limits
 * companionships to one household. It does this by requiring companionshipUuid to start with
 * householdUuid, so only companionships whose uuid begins with the household uuid are considered.
 */
package org.valnoria.ldstools.model.db.member.personalministering

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PersonalMinisteringCompanionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg companion: PersonalMinisteringCompanion)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalMinisteringCompanion>)

    @Query("DELETE FROM personal_ministering_companion WHERE proxy=:proxy")
    fun deleteAllByProxy(proxy: Boolean): Int

    /**
     * The household limit is a LIKE prefix match: with householdUuid 'h1', companionship 'h1-c7'
     * counts but 'x-h1' does not.
     */
    @Query(
        "SELECT EXISTS (SELECT 1 FROM personal_ministering_companion WHERE " +
                "individualUuid=:individualUuid AND companionshipUuid LIKE :householdUuid || '%'" +
                ")"
    )
    suspend fun individualHasAssignments(individualUuid: String, householdUuid: String): Boolean

    @Query(
        "SELECT EXISTS (SELECT 1 FROM personal_ministering_companion WHERE " +
                "individualUuid IN (SELECT individualUuid FROM personal_individual WHERE householdUuid=:householdUuid) AND " +
                "companionshipUuid LIKE :householdUuid || '%'" +
                ")"
    )
    /**
     * True when any individual that personal_individual lists under householdUuid belongs to a
     * companionship whose uuid starts with that household uuid.
     */
    suspend fun individualsInHouseholdHaveAssignments(householdUuid: String): Boolean

    @Query(
        "SELECT companionshipUuid FROM personal_ministering_companion WHERE " +
                "individualUuid=:individualUuid AND companionshipUuid LIKE :householdUuid || '%'"
    )
    suspend fun findCompanionshipUuidsForIndividual(individualUuid: String, householdUuid: String): List<String>

    @Query(
        "SELECT companionshipUuid FROM personal_ministering_companion WHERE " +
                "individualUuid=:individualUuid AND companionshipUuid LIKE :householdUuid || '%'"
    )
    /**
     * Runs the same query as the suspend version but returns a Flow, which Room re-runs and
     * re-emits whenever personal_ministering_companion changes.
     */
    fun findCompanionshipUuidsForIndividualFlow(individualUuid: String, householdUuid: String): Flow<List<String>>
}
