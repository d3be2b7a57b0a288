/*
 * Room DAO over the Referral table: observes one referral by uuid or all referrals newest-created
 * first as Flows, upserts with REPLACE, deletes one or all rows returning the count removed, and
 * reports whether any row exists and the earliest cachedDate.
 */
package org.valnoria.ldstools.database.missionary.referral

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.missionary.entities.referral.Referral

@Dao
interface ReferralDao {
    @Query("SELECT * FROM Referral WHERE uuid = :uuid")
    fun findReferralFlow(uuid: String): Flow<Referral?>

    @Query("SELECT * FROM Referral ORDER BY createdDate DESC")
    fun findAllFlow(): Flow<List<Referral>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg referral: Referral)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(referrals: List<Referral>)

    /**
     * Not suspend, so it runs as a blocking call on the caller's thread; returns 0 when no
     * referral has that uuid.
     */
    @Query("DELETE FROM Referral WHERE uuid = :uuid")
    fun deleteReferralByUuid(uuid: String): Int

    @Query("DELETE FROM Referral")
    suspend fun deleteAll(): Int

    @Query("SELECT EXISTS (SELECT uuid FROM Referral)")
    suspend fun hasReferrals(): Boolean

    /**
     * SQL min over no rows is NULL, so this returns null when the table is empty.
     */
    @Query("SELECT min(cachedDate) FROM Referral")
    suspend fun findOldestCacheTime(): OffsetDateTime?
}
