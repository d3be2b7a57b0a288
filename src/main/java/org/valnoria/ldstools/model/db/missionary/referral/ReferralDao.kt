/*
 * Room access to the referrals table: inserts replace rows that share a uuid, deletes clear every
 * row or one uuid, and the Flow reads re-emit whenever the table changes.
 */
package org.valnoria.ldstools.model.db.missionary.referral

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

@Dao
interface ReferralDao {

    /* ---------- Insert ---------- */

    @Insert(onConflict = REPLACE)
    suspend fun insert(vararg referral: Referral)

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(referrals: List<Referral>)

    /* ---------- Delete ---------- */

    @Query("DELETE FROM referrals")
    suspend fun deleteAll(): Int

    /**
     * Not suspend, unlike the other writes, so the caller picks the thread; returns 0 when no row
     * has that uuid.
     */
    @Query("DELETE FROM referrals WHERE uuid = :uuid")
    fun deleteReferralByUuid(uuid: String): Int

    /* ---------- Select ---------- */

    @Query("SELECT MIN(cacheTime) FROM referrals")
    suspend fun findOldestCacheTime(): OffsetDateTime?

    @Query("SELECT * FROM referrals")
    fun findAllFlow(): Flow<List<Referral>>

    /**
     * Emits null while no row has this uuid.
     */
    @Query("SELECT * FROM referrals WHERE uuid = :uuid")
    fun findReferralFlow(uuid: String): Flow<Referral?>

}
