/*
 * Declares the Room operations on IndividualPhoto rows. They insert with replace, look a row up by
 * uuid once or as a Flow, and list rows not yet uploaded or whose uuid is absent from Individual.
 * They also delete rows singly or in bulk.
 */
package org.valnoria.ldstools.database.member.individual

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto

@Dao
interface IndividualPhotoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg individualPhoto: IndividualPhoto)

    @Transaction
    @Query("SELECT * FROM IndividualPhoto WHERE uuid = :uuid")
    suspend fun findByUuid(uuid: String): IndividualPhoto?

    @Transaction
    @Query("SELECT * FROM IndividualPhoto WHERE uuid = :uuid")
    fun findByUuidFlow(uuid: String): Flow<IndividualPhoto?>

    @Query("SELECT * FROM IndividualPhoto WHERE uploadSuccess = 0")
    suspend fun findUnuploadedPhotos(): List<IndividualPhoto>

    @Query("SELECT * FROM IndividualPhoto WHERE uuid NOT IN (SELECT uuid FROM Individual)")
    suspend fun findDeletedPhotos(): List<IndividualPhoto>

    @Query("DELETE FROM IndividualPhoto WHERE uuid = :uuid")
    suspend fun delete(uuid: String): Int

    /**
     * Keeps only photos referenced by Individual.photoUuid. The IS NOT NULL filter matters because
     * a NULL in a NOT IN list makes the test never true, so nothing would be deleted.
     */
    @Query("DELETE FROM IndividualPhoto WHERE uuid NOT IN (SELECT photoUuid AS uuid FROM Individual WHERE photoUuid IS NOT NULL)")
    suspend fun deleteOrphanedThumbnails(): Int

    /**
     * Deletes only while uploadSuccess is 0; for a photo already uploaded it returns 0.
     */
    @Query("DELETE FROM IndividualPhoto WHERE uuid = :uuid AND uploadSuccess = 0")
    suspend fun deleteUnuploadedIndividualPhoto(uuid: String): Int
}
