/*
 * Room access to thumbnail rows: inserts, deletes by listed unit or by exclusion, and lookups by
 * unit or individual uuid, all suspending so they run from coroutines.
 */
package org.valnoria.ldstools.model.db.member.thumbnail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ThumbnailDao {
    /**
     * IGNORE keeps an existing row for the same unit number, so re-inserting does not refresh its
     * lastUpdate.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg thumbnail: Thumbnail)

    @Query("DELETE FROM thumbnail WHERE unitNumber = :unitNumber")
    suspend fun delete(unitNumber: Long): Int

    @Query("DELETE FROM thumbnail WHERE unitNumber IN (:unitNumbers)")
    suspend fun deleteThumbnailsForUnits(unitNumbers: List<Long>): Int

    /**
     * Keeps only rows for the listed units; with an empty list, NOT IN matches every row and all
     * are deleted.
     */
    @Query("DELETE FROM thumbnail WHERE unitNumber NOT IN (:unitNumbers)")
    suspend fun deleteThumbnailsNotInUnits(unitNumbers: List<Long>): Int

    @Query("SELECT * FROM individual_thumbnail WHERE individualUuid = :uuid")
    suspend fun findIndividualThumbnailsByIndividualUuid(uuid: String): List<IndividualThumbnail>

    @Query("SELECT * FROM thumbnail WHERE unitNumber IN (:unitNumbers)")
    suspend fun findAllByUnitNumbers(unitNumbers: List<Long>): List<Thumbnail>
}
