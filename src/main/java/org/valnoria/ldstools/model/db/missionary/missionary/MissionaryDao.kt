package org.valnoria.ldstools.model.db.missionary.missionary

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.missionary.SourceType
import org.valnoria.ldstools.model.data.missionary.SourceType.REFERRAL

@Dao
interface MissionaryDao {

    /* ---------- Insert ---------- */

    @Insert(onConflict = REPLACE)
    suspend fun insert(vararg missionary: Missionary)

    /**
     * REPLACE removes any row with a conflicting key before inserting, so an existing missionary
     * is overwritten rather than merged.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAll(missionaries: List<Missionary>)


    /* ---------- Delete ---------- */

    @Query("DELETE FROM missionaries WHERE sourceType = :sourceType AND unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteBySourceTypeAndUnits(sourceType: SourceType, unitNumbers: List<Long>): Int

    /**
     * An empty unitNumbers list makes NOT IN () true for every row, which deletes every missionary
     * of this source type.
     */
    @Query("DELETE FROM missionaries WHERE unitNumber NOT IN (:unitNumbers) AND sourceType = :sourceType")
    suspend fun deleteMissionariesNotInUnitsByType(unitNumbers: List<Long>, sourceType: SourceType): Int

    /**
     * An empty unitNumbers list matches no rows, so nothing is deleted.
     */
    @Query("DELETE FROM missionaries WHERE unitNumber IN (:unitNumbers) AND sourceType = :sourceType")
    suspend fun deleteMissionariesInUnitsByType(unitNumbers: List<Long>, sourceType: SourceType): Int

    /**
     * Deletes referral missionaries that have no matching referrals in the database.
     *
     * @param sourceType The source type to filter referral missionaries (typically REFERRAL)
     * @return Number of deleted rows
     */
    @Query(
        """
        DELETE FROM missionaries 
        WHERE sourceType = :sourceType 
        AND uuid LIKE 'ORG-LDSTOOLS-ref:%'
        AND uuid NOT IN (
            SELECT (S.value || SUBSTR(R.uuid, 11)) AS missionaryUuid 
            FROM referrals AS R 
            CROSS JOIN settings AS S
        )
        """
    )
    /**
     * Each expected missionary uuid is a settings value followed by a referral uuid with its first
     * 10 characters dropped (SUBSTR is 1-based). The CROSS JOIN pairs every settings row with
     * every referral. With no referrals the NOT IN set is empty, so every matching row of this
     * source type is deleted.
     */
    suspend fun deleteOrphanedReferralMissionaries(sourceType: SourceType = REFERRAL): Int

    /* ---------- Find ---------- */

    @Query("SELECT DISTINCT unitNumber FROM missionaries WHERE prosAreaId = :prosAreaId")
    suspend fun findUnitNumbersForProsAreaId(prosAreaId: Long): List<Long>

    /**
     * Return only missionaries for the given unit numbers and sourceType (Units or Referrals), ordered by prosArea.
     */
    @Query("SELECT * FROM missionaries WHERE unitNumber IN (:unitNumbers) AND sourceType = :sourceType ORDER BY prosAreaId, UPPER(preferredName), UPPER(sortName)")
    fun findMissionariesForUnitsAndTypeOrderByProsAreaFlow(
        unitNumbers: List<Long>,
        sourceType: SourceType
    ): Flow<List<Missionary>>

    /**
     * Return only missionaries for the given unit numbers and sourceType (Units or Referrals).
     */
    @Query("SELECT * FROM missionaries WHERE unitNumber IN (:unitNumbers) AND sourceType = :sourceType ORDER BY UPPER(preferredName), UPPER(sortName)")
    fun findMissionariesForUnitsAndTypeFlow(unitNumbers: List<Long>, sourceType: SourceType): Flow<List<Missionary>>

    /**
     * UPPER makes the name order case-insensitive. sortName only breaks ties on preferredName.
     */
    @Query("SELECT * FROM missionaries WHERE prosAreaId = :prosAreaId AND sourceType = :sourceType ORDER BY UPPER(preferredName), UPPER(sortName)")
    fun findMissionariesForProsAreaIdAndTypeFlow(prosAreaId: Long, sourceType: SourceType): Flow<List<Missionary>>

}
