package org.valnoria.ldstools.model.db.missionary.referralmap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary

@Dao
interface ReferralMapDao {
    /**
     * Rows that collide with an existing key are skipped, not replaced, so re-inserting the same
     * map is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(map: Array<ReferralMap>)
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(maps: List<ReferralMap>)

    /**
     * Only missionaries with a matching map row are returned, sorted by sort name; an unknown
     * referral gives an empty list.
     */
    @Query("""
        SELECT m.*
        FROM Missionary m
        INNER JOIN ReferralMap rm ON m.uuid = rm.missionaryUuid
        WHERE rm.referralUuid = :referralUuid
        ORDER BY m.sortName ASC
        """)
    suspend fun findAllMissionariesForReferral(referralUuid: String): List<Missionary>
}
