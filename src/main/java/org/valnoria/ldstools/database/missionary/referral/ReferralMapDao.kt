/*
 * Room DAO for the ReferralMap link rows that tie a referral to missionaries; inserts replace rows
 * that collide on conflict, and lookups join Missionary through these rows.
 */
package org.valnoria.ldstools.database.missionary.referral

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap

@Dao
interface ReferralMapDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg map: ReferralMap)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(maps: List<ReferralMap>)

    /**
     * A missionary matches only when uuid, sourceType and unitNumber all equal the map row's
     * values, so the same uuid stored under another source or unit is not returned; an unknown
     * referralUuid gives an empty list.
     */
    @Query(
        """
            SELECT m.* 
            FROM Missionary m 
                JOIN ReferralMap rM ON m.uuid = rM.missionaryUuid AND m.sourceType = rM.sourceType AND m.unitNumber = rM.unitNumber 
            WHERE rM.referralUuid = :referralUuid 
            ORDER BY m.sortName
            """
    )
    suspend fun findAllMissionariesForReferral(referralUuid: String): List<Missionary>

}
