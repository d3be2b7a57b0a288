/*
 * Stores privacy acknowledgements keyed by uuid and flagged as proxy or not, and answers whether a
 * given uuid has acknowledged.
 */
package org.valnoria.ldstools.database.member.privacy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.privacy.PrivacyAcknowledgementEntity

@Dao
interface PrivacyAcknowledgementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: PrivacyAcknowledgementEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: Collection<PrivacyAcknowledgementEntity>)

    /**
     * Clears one whole group at a time; rows with the other proxy value are kept.
     */
    @Query("DELETE FROM PrivacyAcknowledgement WHERE proxy = :proxy")
    suspend fun deleteAllByProxy(proxy: Boolean)

    /**
     * The count is read as a Boolean, so any count above zero means true.
     */
    @Query("SELECT COUNT(1) FROM PrivacyAcknowledgement WHERE uuid = :uuid")
    fun hasAcknowledgmentFlow(uuid: String): Flow<Boolean>

    @Query("SELECT COUNT(1) FROM PrivacyAcknowledgement WHERE uuid = :uuid")
    suspend fun hasAcknowledgment(uuid: String): Boolean
}
