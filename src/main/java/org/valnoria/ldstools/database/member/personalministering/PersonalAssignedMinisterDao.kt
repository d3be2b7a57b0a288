/*
 * Provides Room access for PersonalAssignedMinister rows: replacing inserts, EXISTS checks on
 * whether a household or an individual has ministers, and a delete by the proxy flag. Each check
 * becomes true as soon as one matching row exists.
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
    suspend fun insert(vararg companion: PersonalAssignedMinister)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(companions: List<PersonalAssignedMinister>)

    @Query("SELECT EXISTS(SELECT 1 FROM PersonalAssignedMinister WHERE householdUuid = :householdUuid)")
    suspend fun householdHasMinisters(householdUuid: String): Boolean

    /**
     * Also true when a row for the household has individualUuid '0', so such a row counts for the
     * individual as well.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM PersonalAssignedMinister WHERE individualUuid = :individualUuid OR (householdUuid = :householdUuid AND individualUuid = '0'))")
    suspend fun individualHasMinisters(individualUuid: String, householdUuid: String): Boolean

    /**
     * Unlike householdHasMinisters, this check ignores rows with individualUuid '0', so only rows
     * that name a specific individual count.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM PersonalAssignedMinister WHERE householdUuid = :householdUuid AND individualUuid != '0' AND householdUuid != '0')")
    suspend fun individualsInHouseholdHaveMinisters(householdUuid: String): Boolean

    /**
     * individualUuid is matched against both uuid columns. LIKE '%' is true for any non-null
     * value, so a row also needs at least one minister uuid that isn't null.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM PersonalAssignedMinister WHERE (householdUuid = :individualUuid OR individualUuid = :individualUuid) AND (userUnitNumber = :unitNumber) AND (minister1Uuid LIKE '%' OR minister2Uuid LIKE '%'))")
    fun hasMinisteringSistersAndOrBrothersFlow(unitNumber: Long, individualUuid: String): Flow<Boolean>
    /**
     * Returns how many rows were deleted; Room binds the Boolean as 1 or 0.
     */
    @Query("DELETE FROM PersonalAssignedMinister WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean): Int
}
